package ir.pririvik.auth.presentation;

/**
 * Generated-style: data binding's variable ids for this module's layouts (as listed in
 * DataBinderMapperImpl.InnerBrLookup).
 */
public class BR {
  public static final int _all = 0;

  public static final int errorModel = 1;

  public static final int loadingMessage = 2;

  public static final int showError = 3;

  public static final int showLoading = 4;

  public static final int viewModel = 5;
}
