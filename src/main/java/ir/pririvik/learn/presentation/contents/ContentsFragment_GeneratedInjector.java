/*
 * The fragment component implements this to inject ContentsFragment.
 */
package ir.pririvik.learn.presentation.contents;

public interface ContentsFragment_GeneratedInjector {
  void injectContentsFragment(ContentsFragment contentsFragment);
}
