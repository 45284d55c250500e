package androidx.cardview;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}
  }

  public static final class color {
    private color() {}
  }

  public static final class dimen {
    private dimen() {}
  }

  public static final class style {
    private style() {}
  }

  public static final class styleable {
    public static int[] CardView;

    static {
      CardView = new int[] {
        16843071,
        16843072,
        2130968716,
        2130968717,
        2130968718,
        2130968720,
        2130968721,
        2130968722,
        2130968854,
        2130968855,
        2130968857,
        2130968858,
        2130968860
      };
    }

    private styleable() {}
  }
}
