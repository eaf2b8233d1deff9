package am.widget.wraplayout;

public final class R {
  private R() {}

  public static final class attr {
    public static final int wlyGravity = 2130969783;
    public static final int wlyHorizontalSpacing = 2130969784;
    public static final int wlyLayout_gravity = 2130969785;
    public static final int wlyVerticalSpacing = 2130969786;

    private attr() {}
  }

  public static final class id {
    public static final int bottom = 2131296435;
    public static final int center = 2131296455;
    public static final int top = 2131297214;

    private id() {}
  }

  public static final class styleable {
    public static final int[] WrapLayout = { 2130969783, 2130969784, 2130969786 };
    public static final int[] WrapLayout_Layout = { 2130969785 };
    public static final int WrapLayout_wlyGravity = 0;
    public static final int WrapLayout_wlyHorizontalSpacing = 1;
    public static final int WrapLayout_wlyVerticalSpacing = 2;
    public static final int WrapLayout_Layout_wlyLayout_gravity = 0;

    private styleable() {}
  }
}
