/*
 * Declares the method through which the component injects a DecisionFragment.
 */
package ir.pririvik.presentation.decision;

public interface DecisionFragment_GeneratedInjector {
  void injectDecisionFragment(DecisionFragment decisionFragment);
}
