package com.cyrito.waterfallphotoframes;

public final class R {
  private R() {}

  public static final class anim {
    public static int animaup = 0x7f01000c;

    private anim() {}
  }

  public static final class array {
    public static int font_types = 0x7f030000;

    private array() {}
  }

  public static final class color {
    public static int black = 0x7f060021;
    public static int colorPrimary = 0x7f060032;
    public static int gray = 0x7f060074;
    public static int red = 0x7f0602f2;
    public static int transparent = 0x7f060301;
    public static int white = 0x7f060302;

    private color() {}
  }

  public static final class drawable {
    public static int ad_bg = 0x7f080077;
    public static int back = 0x7f08007c;
    public static int blowout = 0x7f08007d;
    public static int bold = 0x7f08007e;
    public static int bolditalic = 0x7f08007f;
    public static int bran_screen = 0x7f080080;
    public static int branproc = 0x7f080081;
    public static int bringfront = 0x7f080082;
    public static int camera = 0x7f08008b;
    public static int center = 0x7f08008c;
    public static int close = 0x7f08008d;
    public static int close_image = 0x7f08008e;
    public static int colorpalette = 0x7f08008f;
    public static int contrast = 0x7f0800a3;
    public static int cricketquiz = 0x7f0800a4;
    public static int delete = 0x7f0800a8;
    public static int drop_down = 0x7f0800af;
    public static int earlybird_overlay_map = 0x7f0800b0;
    public static int eb_blowout = 0x7f0800b1;
    public static int eb_curve = 0x7f0800b2;
    public static int eb_map = 0x7f0800b3;
    public static int ed_burn = 0x7f0800b4;
    public static int effects = 0x7f0800b5;
    public static int expand = 0x7f0800b6;
    public static int facebook = 0x7f0800b7;
    public static int flip = 0x7f0800b8;
    public static int flipclip = 0x7f0800b9;
    public static int frames = 0x7f0800ba;
    public static int framesmain = 0x7f0800bb;
    public static int fx1 = 0x7f0800bc;
    public static int fx10 = 0x7f0800bd;
    public static int fx11 = 0x7f0800be;
    public static int fx12 = 0x7f0800bf;
    public static int fx13 = 0x7f0800c0;
    public static int fx14 = 0x7f0800c1;
    public static int fx15 = 0x7f0800c2;
    public static int fx16 = 0x7f0800c3;
    public static int fx17 = 0x7f0800c4;
    public static int fx18 = 0x7f0800c5;
    public static int fx19 = 0x7f0800c6;
    public static int fx2 = 0x7f0800c7;
    public static int fx20 = 0x7f0800c8;
    public static int fx21 = 0x7f0800c9;
    public static int fx22 = 0x7f0800ca;
    public static int fx23 = 0x7f0800cb;
    public static int fx24 = 0x7f0800cc;
    public static int fx25 = 0x7f0800cd;
    public static int fx26 = 0x7f0800ce;
    public static int fx3 = 0x7f0800cf;
    public static int fx4 = 0x7f0800d0;
    public static int fx5 = 0x7f0800d1;
    public static int fx6 = 0x7f0800d2;
    public static int fx7 = 0x7f0800d3;
    public static int fx8 = 0x7f0800d4;
    public static int fx9 = 0x7f0800d5;
    public static int gallery = 0x7f0800d6;
    public static int gkquiz = 0x7f0800d7;
    public static int hefe_map = 0x7f0800da;
    public static int hefe_metal = 0x7f0800db;
    public static int hefe_soft_light = 0x7f0800dc;
    public static int hg_map = 0x7f0800dd;
    public static int home = 0x7f0800de;
    public static int hud_bg = 0x7f0800df;
    public static int hud_map = 0x7f0800e0;
    public static int ink_map = 0x7f0800f4;
    public static int instagram = 0x7f0800f5;
    public static int install = 0x7f0800f6;
    public static int italic = 0x7f0800f7;
    public static int kel_map = 0x7f0800f8;
    public static int left = 0x7f0800f9;
    public static int loading = 0x7f0800fa;
    public static int lom_map = 0x7f0800fb;
    public static int lu_amat = 0x7f0800fc;
    public static int luma = 0x7f0800fd;
    public static int more = 0x7f080113;
    public static int n_blowout = 0x7f080139;
    public static int nash_map = 0x7f08013a;
    public static int nmap = 0x7f08013c;
    public static int nointernet = 0x7f08013d;
    public static int nopic = 0x7f08013e;
    public static int ol_map = 0x7f08014b;
    public static int photo = 0x7f08014c;
    public static int promap = 0x7f08014d;
    public static int rating = 0x7f08014e;
    public static int rect_black = 0x7f08014f;
    public static int ri_map = 0x7f080150;
    public static int right = 0x7f080151;
    public static int round = 0x7f080152;
    public static int round_bg = 0x7f080153;
    public static int round_corner_btn = 0x7f080154;
    public static int save = 0x7f080155;
    public static int selector_row = 0x7f080156;
    public static int share = 0x7f080157;
    public static int sie_map = 0x7f080158;
    public static int sie_vign = 0x7f080159;
    public static int sofli8 = 0x7f08015a;
    public static int sticker = 0x7f08015b;
    public static int sticker1 = 0x7f08015c;
    public static int sticker10 = 0x7f08015d;
    public static int sticker11 = 0x7f08015e;
    public static int sticker12 = 0x7f08015f;
    public static int sticker13 = 0x7f080160;
    public static int sticker14 = 0x7f080161;
    public static int sticker15 = 0x7f080162;
    public static int sticker16 = 0x7f080163;
    public static int sticker17 = 0x7f080164;
    public static int sticker18 = 0x7f080165;
    public static int sticker19 = 0x7f080166;
    public static int sticker2 = 0x7f080167;
    public static int sticker20 = 0x7f080168;
    public static int sticker21 = 0x7f080169;
    public static int sticker22 = 0x7f08016a;
    public static int sticker23 = 0x7f08016b;
    public static int sticker24 = 0x7f08016c;
    public static int sticker25 = 0x7f08016d;
    public static int sticker26 = 0x7f08016e;
    public static int sticker27 = 0x7f08016f;
    public static int sticker28 = 0x7f080170;
    public static int sticker29 = 0x7f080171;
    public static int sticker3 = 0x7f080172;
    public static int sticker30 = 0x7f080173;
    public static int sticker31 = 0x7f080174;
    public static int sticker32 = 0x7f080175;
    public static int sticker33 = 0x7f080176;
    public static int sticker34 = 0x7f080177;
    public static int sticker35 = 0x7f080178;
    public static int sticker36 = 0x7f080179;
    public static int sticker37 = 0x7f08017a;
    public static int sticker38 = 0x7f08017b;
    public static int sticker39 = 0x7f08017c;
    public static int sticker4 = 0x7f08017d;
    public static int sticker40 = 0x7f08017e;
    public static int sticker5 = 0x7f08017f;
    public static int sticker6 = 0x7f080180;
    public static int sticker7 = 0x7f080181;
    public static int sticker8 = 0x7f080182;
    public static int sticker9 = 0x7f080183;
    public static int surya = 0x7f080184;
    public static int surya_amaro = 0x7f080185;
    public static int surya_dream_apps = 0x7f080186;
    public static int sut_curve = 0x7f080187;
    public static int sut_metal = 0x7f080188;
    public static int sutedburn = 0x7f080189;
    public static int text = 0x7f08018b;
    public static int textnone = 0x7f08018c;
    public static int to_clr_shift = 0x7f08018d;
    public static int to_curve = 0x7f08018e;
    public static int to_metal = 0x7f08018f;
    public static int to_ol_map_warm = 0x7f080190;
    public static int tosof_li8 = 0x7f080193;
    public static int twitter = 0x7f080194;
    public static int val_grad_map = 0x7f080195;
    public static int vale_map = 0x7f080196;
    public static int vignetmap = 0x7f080197;
    public static int waldmap = 0x7f080198;
    public static int waterfall1 = 0x7f080199;
    public static int waterfall10 = 0x7f08019a;
    public static int waterfall11 = 0x7f08019b;
    public static int waterfall12 = 0x7f08019c;
    public static int waterfall13 = 0x7f08019d;
    public static int waterfall14 = 0x7f08019e;
    public static int waterfall15 = 0x7f08019f;
    public static int waterfall2 = 0x7f0801a0;
    public static int waterfall3 = 0x7f0801a1;
    public static int waterfall4 = 0x7f0801a2;
    public static int waterfall5 = 0x7f0801a3;
    public static int waterfall6 = 0x7f0801a4;
    public static int waterfall7 = 0x7f0801a5;
    public static int waterfall8 = 0x7f0801a6;
    public static int waterfall9 = 0x7f0801a7;
    public static int whatsapp = 0x7f0801a8;

    private drawable() {}
  }

  public static final class id {
    public static int abappBar = 0x7f090013;
    public static int action_moreapp = 0x7f09004e;
    public static int btnNegative = 0x7f090075;
    public static int btnPositive = 0x7f090076;
    public static int btnad_call_to_action = 0x7f09007a;
    public static int cvNegative = 0x7f0900ad;
    public static int cvShare = 0x7f0900ae;
    public static int cv_yes = 0x7f0900af;
    public static int cvcardView1 = 0x7f0900b0;
    public static int cvdelete = 0x7f0900b1;
    public static int cvlayout_main = 0x7f0900b2;
    public static int cvno = 0x7f0900b3;
    public static int cvyes = 0x7f0900b4;
    public static int ettatootext = 0x7f0900e0;
    public static int icon = 0x7f09010b;
    public static int imageView1 = 0x7f090112;
    public static int ivacenter = 0x7f090120;
    public static int ivad_icon = 0x7f090121;
    public static int ivalignleft = 0x7f090122;
    public static int ivaright = 0x7f090123;
    public static int ivbtn_add_photo = 0x7f090124;
    public static int ivbtn_filter = 0x7f090125;
    public static int ivbtn_flip_image = 0x7f090126;
    public static int ivbtn_frame = 0x7f090127;
    public static int ivbtn_save = 0x7f090128;
    public static int ivbtn_sticker = 0x7f090129;
    public static int ivbtn_text = 0x7f09012a;
    public static int ivcamera = 0x7f09012b;
    public static int ivclose = 0x7f09012c;
    public static int ivdelete = 0x7f09012d;
    public static int ivfilter_image = 0x7f09012e;
    public static int ivgallery = 0x7f09012f;
    public static int ivimage = 0x7f090130;
    public static int ivimageBack = 0x7f090131;
    public static int ivimageHome = 0x7f090132;
    public static int ivimageView = 0x7f090133;
    public static int ivimgtextcolor = 0x7f090134;
    public static int ivmainImgview = 0x7f090135;
    public static int ivnoimage = 0x7f090136;
    public static int ivsaved_image = 0x7f090137;
    public static int ivshare = 0x7f090138;
    public static int ivsticker_image = 0x7f090139;
    public static int ivtextstypebold = 0x7f09013a;
    public static int ivtextstypebolditalik = 0x7f09013b;
    public static int ivtextstypeitalik = 0x7f09013c;
    public static int ivtextstypenormal = 0x7f09013d;
    public static int jvpviewpager = 0x7f090141;
    public static int layout_close_dialog = 0x7f090144;
    public static int layout_main = 0x7f090145;
    public static int linearAdsBanner = 0x7f09014d;
    public static int linearShare = 0x7f09014e;
    public static int lvbtnShareFace = 0x7f090151;
    public static int lvbtnShareInsta = 0x7f090152;
    public static int lvbtnShareMore = 0x7f090153;
    public static int lvbtnShareWhatsapp = 0x7f090154;
    public static int lvbtnTwitter = 0x7f090155;
    public static int lvcamera = 0x7f090156;
    public static int lvgallery = 0x7f090157;
    public static int lvhold_lay = 0x7f090158;
    public static int lvlinearAds = 0x7f090159;
    public static int lvlinearAdsBanner = 0x7f09015a;
    public static int lvlinearShare = 0x7f09015b;
    public static int lvlinearTextFormat = 0x7f09015c;
    public static int lvpromo = 0x7f09015d;
    public static int mvad_media = 0x7f09019b;
    public static int no_data = 0x7f0901a8;
    public static int pbprogressBar = 0x7f0901c0;
    public static int progressBar2 = 0x7f0901c7;
    public static int qurekaad = 0x7f0901ca;
    public static int qurekaadrel = 0x7f0901cb;
    public static int rbad_stars = 0x7f0901ce;
    public static int rcvfilter_RecyclerView = 0x7f0901cf;
    public static int rcvframe_RecyclerView = 0x7f0901d0;
    public static int rcvrecycleApps = 0x7f0901d1;
    public static int rcvrecycleImages = 0x7f0901d2;
    public static int rcvrecycler_view_recommend = 0x7f0901d3;
    public static int rcvsticker_RecyclerView = 0x7f0901d4;
    public static int recycleImages = 0x7f0901d7;
    public static int rv = 0x7f0901e4;
    public static int rvPortrait = 0x7f0901e5;
    public static int rvad_main_lay = 0x7f0901e6;
    public static int rvblank_view = 0x7f0901e7;
    public static int rvbtn_scrollview = 0x7f0901e8;
    public static int rvclose = 0x7f0901e9;
    public static int rvexit_layout = 0x7f0901ea;
    public static int rvframeLayout = 0x7f0901eb;
    public static int rvimglayout = 0x7f0901ec;
    public static int rvlinearCenter = 0x7f0901ed;
    public static int rvllcancelbutton = 0x7f0901ee;
    public static int rvmainLayout = 0x7f0901ef;
    public static int rvmore_title_lay = 0x7f0901f0;
    public static int rvmoreapps_title_lay = 0x7f0901f1;
    public static int rvmyBackground = 0x7f0901f2;
    public static int rvno_data = 0x7f0901f3;
    public static int rvprivacy = 0x7f0901f4;
    public static int rvpromorel = 0x7f0901f5;
    public static int rvquizrel = 0x7f0901f6;
    public static int rvqureka = 0x7f0901f7;
    public static int rvrating = 0x7f0901f8;
    public static int rvratingrel = 0x7f0901f9;
    public static int rvrelativeFilter = 0x7f0901fa;
    public static int rvrelativeFrame = 0x7f0901fb;
    public static int rvrelativeTop = 0x7f0901fc;
    public static int rvsizeseekbar = 0x7f0901fd;
    public static int rvtextNoInternet = 0x7f0901fe;
    public static int rvtitle_recommend_lay = 0x7f0901ff;
    public static int rvtopapps = 0x7f090200;
    public static int rvwritetext = 0x7f090201;
    public static int seekbarbrightness = 0x7f090224;
    public static int spbuttonchange = 0x7f090238;
    public static int splash = 0x7f09023a;
    public static int tbtoolbar = 0x7f090261;
    public static int textDesc = 0x7f090264;
    public static int textTitle = 0x7f090269;
    public static int textView2 = 0x7f09026b;
    public static int tivtouchImageView = 0x7f090279;
    public static int tltab_layout = 0x7f09027a;
    public static int tvdownload = 0x7f090289;
    public static int tvlabel = 0x7f09028a;
    public static int txtad_advertiser = 0x7f09028e;
    public static int txtad_body = 0x7f09028f;
    public static int txtad_headline = 0x7f090290;
    public static int txtad_price = 0x7f090291;
    public static int txtad_store = 0x7f090292;
    public static int txtcamera = 0x7f090293;
    public static int txtgallery = 0x7f090294;
    public static int txtllokbutton = 0x7f090295;
    public static int txtno = 0x7f090296;
    public static int txtquit = 0x7f090297;
    public static int txtrating = 0x7f090298;
    public static int txtsize_text = 0x7f090299;
    public static int txttextDesc = 0x7f09029a;
    public static int txttextTitle = 0x7f09029b;
    public static int txttxttype = 0x7f09029c;
    public static int txtyes = 0x7f09029d;
    public static int vppager = 0x7f0902ad;

    private id() {}
  }

  public static final class layout {
    public static int ad_promo_view = 0x7f0c001f;
    public static int choosefrom = 0x7f0c0024;
    public static int creation_view = 0x7f0c0029;
    public static int creations_fragment = 0x7f0c002a;
    public static int custom_dialog_layout = 0x7f0c002e;
    public static int effect_view = 0x7f0c0040;
    public static int fragment_albums = 0x7f0c0041;
    public static int frame_port_item = 0x7f0c0042;
    public static int frames_fragment = 0x7f0c0043;
    public static int mainquitdialog = 0x7f0c004a;
    public static int moreapps_fragment = 0x7f0c0059;
    public static int native_ad = 0x7f0c007a;
    public static int photo_preview = 0x7f0c008a;
    public static int photoframe_home = 0x7f0c008b;
    public static int saved_image_preview = 0x7f0c008d;
    public static int saved_photo_view = 0x7f0c008e;
    public static int splasher = 0x7f0c0093;
    public static int sticker_view = 0x7f0c0094;
    public static int surya_custom_dialog = 0x7f0c0096;
    public static int surya_portrait_editor = 0x7f0c0097;
    public static int surya_text = 0x7f0c0098;
    public static int textspinner = 0x7f0c0099;

    private layout() {}
  }

  public static final class menu {
    public static int menu_main = 0x7f0e0001;

    private menu() {}
  }

  public static final class raw {
    public static int tone_cuver_sample = 0x7f100000;

    private raw() {}
  }

  public static final class string {
    public static int admob_app_id = 0x7f11001b;
    public static int app_name = 0x7f11001e;
    public static int exit = 0x7f11004a;
    public static int no_exit = 0x7f1100c2;
    public static int rate_now = 0x7f1100d3;
    public static int sure_exit = 0x7f1100e3;

    private string() {}
  }

  public static final class style {
    public static int AppAppTheme = 0x7f120009;
    public static int AppCropTheme = 0x7f12000b;
    public static int AppDialogTheme = 0x7f12000c;
    public static int NegativeButtonStyle = 0x7f120139;
    public static int PositiveButtonStyle = 0x7f120149;

    private style() {}
  }

  public static final class xml {
    public static int network_security_config = 0x7f140002;
    public static int provider_paths = 0x7f140003;

    private xml() {}
  }
}
