package mx.alvidex;

public final class R {
  public static final class anim {
    public static final int mx0000=0x7f050000;
    public static final int mx0001=0x7f050001;
    public static final int mx0002=0x7f050002;
    public static final int mx0003=0x7f050003;
  }
  public static final class attr {
  }
  public static final class color {
    public static final int mx0000=0x7f060000;
    public static final int mx0001=0x7f060001;
    public static final int mx0002=0x7f060002;
    public static final int mx0003=0x7f060003;
    public static final int mx0004=0x7f060004;
    public static final int mx0005=0x7f060005;
    public static final int mx0006=0x7f060006;
    public static final int mx0007=0x7f060007;
    public static final int mx0008=0x7f060008;
    public static final int mx0009=0x7f060009;
    public static final int mx000a=0x7f06000a;
    public static final int mx000b=0x7f06000b;
    public static final int mx000c=0x7f06000c;
    public static final int mx000d=0x7f06000d;
    public static final int mx000e=0x7f06000e;
    public static final int mx000f=0x7f06000f;
    public static final int mx0010=0x7f060010;
    public static final int mx0011=0x7f060011;
  }
  public static final class drawable {
    public static final int mx0000=0x7f020000;
    public static final int mx0001=0x7f020001;
    public static final int mx0002=0x7f020002;
    public static final int mx0003=0x7f020003;
    public static final int mx0004=0x7f020004;
  }
  public static final class id {
    public static final int mxb0000=0x7f090004;
    public static final int mxb0001=0x7f090005;
    public static final int mxb0002=0x7f090006;
    public static final int mxb0003=0x7f090007;
    public static final int mxb0004=0x7f090008;
    public static final int mxb0005=0x7f090009;
    public static final int mxb0006=0x7f09000a;
    public static final int mxb0007=0x7f09000b;
    public static final int mxb0008=0x7f09000c;
    public static final int mxb0009=0x7f09000d;
    public static final int mxb000a=0x7f09000e;
    public static final int mxb000b=0x7f09000f;
    public static final int mxb000c=0x7f090010;
    public static final int mxb000d=0x7f090011;
    public static final int mxb000e=0x7f090012;
    public static final int mxb000f=0x7f090013;
    public static final int mxet1000=0x7f090018;
    public static final int mxet1001=0x7f090019;
    public static final int mxhsv0000=0x7f090003;
    public static final int mxll0000=0x7f090000;
    public static final int mxll1000=0x7f090014;
    public static final int mxll1001=0x7f090017;
    public static final int mxll1002=0x7f09001b;
    public static final int mxll1003=0x7f09001d;
    public static final int mxtv0000=0x7f090002;
    public static final int mxtv1000=0x7f090015;
    public static final int mxtv1001=0x7f090016;
    public static final int mxtv1002=0x7f09001a;
    public static final int mxtv1003=0x7f09001c;
    public static final int mxtv1004=0x7f09001e;
    public static final int mxtv1005=0x7f09001f;
    public static final int mxtv1006=0x7f090020;
    public static final int mxtv1007=0x7f090021;
    public static final int mxv0000=0x7f090001;
  }
  public static final class layout {
    public static final int mx0000=0x7f040000;
    public static final int mx1000=0x7f040001;
  }
  public static final class mipmap {
    public static final int mx0000=0x7f030000;
    public static final int mx0001=0x7f030001;
  }
  public static final class string {
    public static final int mx0000=0x7f070000;
    public static final int mx0001=0x7f070001;
    public static final int mx0002=0x7f070002;
    public static final int mx0003=0x7f070003;
    public static final int mx0004=0x7f070004;
    public static final int mx0005=0x7f070005;
    public static final int mx0006=0x7f070006;
    public static final int mx0007=0x7f070007;
    public static final int mx0008=0x7f070008;
    public static final int mx0009=0x7f070009;
    public static final int mx000a=0x7f07000a;
    public static final int mx000b=0x7f07000b;
    public static final int mx000c=0x7f07000c;
    public static final int mx000d=0x7f07000d;
    public static final int mx000e=0x7f07000e;
    public static final int mx000f=0x7f07000f;
  }
  public static final class style {
    public static final int mx0000=0x7f080000;
    public static final int mxa0000=0x7f080001;
  }
}
