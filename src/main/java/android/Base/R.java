package android.Base;

public final class R {
    public static final class drawable {
        public static final int arrow=0x7f020002;
        public static final int ic_launcher=0x7f02000b;
        public static final int item=0x7f02000f;
    }
    public static final class id {
        public static final int DatePickerSelector=0x7f04006c;
        public static final int ValueElementDisplay=0x7f040066;
        public static final int btnOK=0x7f04006d;
        public static final int dateDisplay=0x7f04006e;
        public static final int pickDate=0x7f04006f;
        public static final int pickKeyElement=0x7f040067;
        public static final int scrollView1=0x7f040006;
    }
    public static final class layout {
        public static final int browseviewcontrol=0x7f030011;
        public static final int datepickeractivitylayout=0x7f030015;
        public static final int datepickercontrol=0x7f030016;
    }
    public static final class string {
        public static final int SelectDate=0x7f0a0001;
        public static final int app_name=0x7f0a0000;
    }
}
