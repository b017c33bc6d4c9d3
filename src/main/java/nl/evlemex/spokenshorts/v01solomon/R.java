package nl.evlemex.spokenshorts.v01solomon;

public final class R {
    public static final class bool {
        public static final int PREF_ANIMATE_DEFAULT=0x7f010000;
        public static final int PREF_AUTOTURN_DEFAULT=0x7f010001;
        public static final int PREF_SHOWSUBTITLES_DEFAULT=0x7f010002;
        public static final int PREF_SHOWTITLE_DEFAULT=0x7f010003;
        public static final int PREF_SPEAKOUTLOUD_DEFAULT=0x7f010004;
        public static final int PREF_STAYAWAKE_DEFAULT=0x7f010005;
        public static final int PREF_STRETCH_DEFAULT=0x7f010006;
    }
    public static final class drawable {
        public static final int ch0=0x7f020000;
        public static final int ch1=0x7f020001;
        public static final int ch2=0x7f020002;
        public static final int ch3=0x7f020003;
        public static final int ch4=0x7f020004;
        public static final int ch999en=0x7f020005;
        public static final int ch999fr=0x7f020006;
        public static final int ch999nl=0x7f020007;
        public static final int icon=0x7f020008;
        public static final int logo=0x7f020009;
        public static final int menubg=0x7f02000a;
    }
    public static final class id {
        public static final int ImageView1=0x7f030000;
        public static final int ImageView2=0x7f030001;
        public static final int LinearLayoutTitle=0x7f030002;
        public static final int LinearLayoutTop=0x7f030003;
        public static final int TextFitView=0x7f030004;
        public static final int imageview=0x7f030005;
        public static final int textviewabout=0x7f030006;
        public static final int textviewcenter=0x7f030007;
        public static final int textviewcontinue=0x7f030008;
        public static final int textviewhelp=0x7f030009;
        public static final int textviewleft=0x7f03000a;
        public static final int textviewpreferences=0x7f03000b;
        public static final int textviewright=0x7f03000c;
        public static final int textviewstart=0x7f03000d;
        public static final int textviewtitle=0x7f03000e;
        public static final int textviewvolume=0x7f03000f;
        public static final int viewflipper=0x7f030010;
    }
    public static final class integer {
        public static final int PREF_CHAPTER_DEFAULT=0x7f040000;
        public static final int PREF_NUMREADS_DEFAULT=0x7f040001;
        public static final int PREF_SUBTITLE_DEFAULT=0x7f040002;
    }
    public static final class layout {
        public static final int menuactivity=0x7f050000;
        public static final int readeractivity=0x7f050001;
    }
    public static final class raw {
        public static final int c0s0en=0x7f060000;
        public static final int c0s0fr=0x7f060001;
        public static final int c0s0nl=0x7f060002;
        public static final int c0s1en=0x7f060003;
        public static final int c0s1fr=0x7f060004;
        public static final int c0s1nl=0x7f060005;
        public static final int c0s2en=0x7f060006;
        public static final int c0s2fr=0x7f060007;
        public static final int c0s2nl=0x7f060008;
        public static final int c1s0en=0x7f060009;
        public static final int c1s0fr=0x7f06000a;
        public static final int c1s0nl=0x7f06000b;
        public static final int c1s1en=0x7f06000c;
        public static final int c1s1fr=0x7f06000d;
        public static final int c1s1nl=0x7f06000e;
        public static final int c2s0en=0x7f06000f;
        public static final int c2s0fr=0x7f060010;
        public static final int c2s0nl=0x7f060011;
        public static final int c2s1en=0x7f060012;
        public static final int c2s1fr=0x7f060013;
        public static final int c2s1nl=0x7f060014;
        public static final int c2s2en=0x7f060015;
        public static final int c2s2fr=0x7f060016;
        public static final int c2s2nl=0x7f060017;
        public static final int c2s3en=0x7f060018;
        public static final int c2s3fr=0x7f060019;
        public static final int c2s3nl=0x7f06001a;
        public static final int c2s4en=0x7f06001b;
        public static final int c2s4fr=0x7f06001c;
        public static final int c2s4nl=0x7f06001d;
        public static final int c3s0en=0x7f06001e;
        public static final int c3s0fr=0x7f06001f;
        public static final int c3s0nl=0x7f060020;
        public static final int c3s1en=0x7f060021;
        public static final int c3s1fr=0x7f060022;
        public static final int c3s1nl=0x7f060023;
        public static final int c3s2en=0x7f060024;
        public static final int c3s2fr=0x7f060025;
        public static final int c3s2nl=0x7f060026;
        public static final int c3s3en=0x7f060027;
        public static final int c3s3fr=0x7f060028;
        public static final int c3s3nl=0x7f060029;
        public static final int c3s4en=0x7f06002a;
        public static final int c3s4fr=0x7f06002b;
        public static final int c3s4nl=0x7f06002c;
        public static final int c4s0en=0x7f06002d;
        public static final int c4s0fr=0x7f06002e;
        public static final int c4s0nl=0x7f06002f;
        public static final int c4s1en=0x7f060030;
        public static final int c4s1fr=0x7f060031;
        public static final int c4s1nl=0x7f060032;
        public static final int x=0x7f060033;
    }
    public static final class string {
        public static final int INSTANCESTATE_CHAPTERIX=0x7f070000;
        public static final int INSTANCESTATE_SUBTITLEIX=0x7f070001;
        public static final int INTENT_STARTBEGIN=0x7f070002;
        public static final int MENU_ABOUT=0x7f070003;
        public static final int MENU_CONTINUE=0x7f070004;
        public static final int MENU_HELP=0x7f070005;
        public static final int MENU_PREFERENCES=0x7f070006;
        public static final int MENU_START=0x7f070007;
        public static final int PREF_ANIMATE=0x7f070008;
        public static final int PREF_ANIMATE_SUMMARY=0x7f070009;
        public static final int PREF_ANIMATE_TITLE=0x7f07000a;
        public static final int PREF_AUTOTURN=0x7f07000b;
        public static final int PREF_AUTOTURN_SUMMARY=0x7f07000c;
        public static final int PREF_AUTOTURN_TITLE=0x7f07000d;
        public static final int PREF_CAT_LAYOUT=0x7f07000e;
        public static final int PREF_CAT_READING=0x7f07000f;
        public static final int PREF_CHAPTER=0x7f070010;
        public static final int PREF_EXTRAWAIT=0x7f070011;
        public static final int PREF_EXTRAWAIT_DEFAULT=0x7f070012;
        public static final int PREF_EXTRAWAIT_MESSAGE=0x7f070013;
        public static final int PREF_EXTRAWAIT_SUMMARY=0x7f070014;
        public static final int PREF_EXTRAWAIT_TITLE=0x7f070015;
        public static final int PREF_LANGUAGE=0x7f070016;
        public static final int PREF_LANGUAGE_DEFAULT=0x7f070017;
        public static final int PREF_LANGUAGE_SUMMARY=0x7f070018;
        public static final int PREF_LANGUAGE_SYSTEM=0x7f070019;
        public static final int PREF_LANGUAGE_TITLE=0x7f07001a;
        public static final int PREF_NUMREADS=0x7f07001b;
        public static final int PREF_SHOWSUBTITLES=0x7f07001c;
        public static final int PREF_SHOWSUBTITLES_SUMMARY=0x7f07001d;
        public static final int PREF_SHOWSUBTITLES_TITLE=0x7f07001e;
        public static final int PREF_SHOWTITLE=0x7f07001f;
        public static final int PREF_SHOWTITLE_SUMMARY=0x7f070020;
        public static final int PREF_SHOWTITLE_TITLE=0x7f070021;
        public static final int PREF_SPEAKOUTLOUD=0x7f070022;
        public static final int PREF_SPEAKOUTLOUD_SUMMARY=0x7f070023;
        public static final int PREF_SPEAKOUTLOUD_TITLE=0x7f070024;
        public static final int PREF_STAYAWAKE=0x7f070025;
        public static final int PREF_STAYAWAKE_SUMMARY=0x7f070026;
        public static final int PREF_STAYAWAKE_TITLE=0x7f070027;
        public static final int PREF_STRETCH=0x7f070028;
        public static final int PREF_STRETCH_SUMMARY=0x7f070029;
        public static final int PREF_STRETCH_TITLE=0x7f07002a;
        public static final int PREF_SUBTITLE=0x7f07002b;
        public static final int bookname=0x7f07002c;
        public static final int helpdialog_content=0x7f07002d;
        public static final int res_id=0x7f07002e;
    }
    public static final class xml {
        public static final int readerprefs=0x7f080000;
    }
}
