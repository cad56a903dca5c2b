/*
 * Lists the data binding variable ids for this module's layouts. _all is 0, and the twenty-one
 * named variables take 1 to 21 in alphabetical order. The same name can carry a different number
 * in another module's BR, so ids must come from this module's class.
 */
package ir.pririvik.learn.presentation;

/**
 * Generated-style: data binding's variable ids for this module's layouts (as listed in
 * DataBinderMapperImpl.InnerBrLookup).
 */
public class BR {
  public static final int _all = 0;

  public static final int banner = 1;

  public static final int clickListener = 2;

  public static final int communicationWay = 3;

  public static final int content = 4;

  public static final int course = 5;

  public static final int courseDto = 6;

  public static final int downloadButtonClickListener = 7;

  /**
   * errorModel is 8 here but 1 in the auth and framework BR classes.
   */
  public static final int errorModel = 8;

  public static final int lesson = 9;

  public static final int loadingMessage = 10;

  public static final int longClickListener = 11;

  public static final int moreClickListener = 12;

  public static final int parentContent = 13;

  public static final int playClickListener = 14;

  public static final int section = 15;

  public static final int segment = 16;

  public static final int showError = 17;

  public static final int showLoading = 18;

  public static final int teacher = 19;

  public static final int teacherClickListener = 20;

  public static final int viewModel = 21;
}
