package com.lanbefen;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static final int com_google_android_gms_fonts_certs = 0x7f030000;

    public static final int com_google_android_gms_fonts_certs_dev = 0x7f030001;

    public static final int com_google_android_gms_fonts_certs_prod = 0x7f030002;

    public static final int preloaded_fonts = 0x7f030003;
  }

  public static final class color {
    private color() {}

    public static final int Accent = 0x7f060000;

    public static final int DarkBlue = 0x7f060001;

    public static final int DarkGrey = 0x7f060002;

    public static final int ExtraDarkBlue = 0x7f060003;

    public static final int ExtraDarkGrey = 0x7f060004;

    public static final int Primary = 0x7f060005;

    public static final int PrimaryDark = 0x7f060006;

    public static final int SecondaryText = 0x7f060007;

    public static final int black = 0x7f060029;

    public static final int divider = 0x7f06006c;

    public static final int green = 0x7f060071;

    public static final int lightBlack = 0x7f060074;

    public static final int lightBlue = 0x7f060075;

    public static final int red = 0x7f06025e;

    public static final int textGrey = 0x7f06026e;

    public static final int textLightSecondary = 0x7f06026f;

    public static final int white = 0x7f060272;
  }

  public static final class dimen {
    private dimen() {}

    public static final int Text20 = 0x7f070000;

    public static final int TextTitle = 0x7f070001;

    public static final int button_height = 0x7f0702e9;

    public static final int button_radius = 0x7f0702ea;

    public static final int button_radius_confirm = 0x7f0702eb;

    public static final int button_width = 0x7f0702ec;

    public static final int circleProgressHeight = 0x7f0702f0;

    public static final int circleProgressHeightBg = 0x7f0702f1;

    public static final int drawer_profile = 0x7f07032e;

    public static final int drawer_profile_radius = 0x7f07032f;

    public static final int editTextHeight = 0x7f070330;

    public static final int editTextHeightSmall = 0x7f070331;

    public static final int icon_margin = 0x7f07033c;

    public static final int icon_select_Service = 0x7f07033d;

    public static final int icon_size = 0x7f07033e;

    public static final int icon_size_half = 0x7f07033f;

    public static final int icon_size_small = 0x7f070340;

    public static final int icon_size_small_radius = 0x7f070341;

    public static final int icon_size_tab = 0x7f070342;

    public static final int indicatorSize = 0x7f070343;

    public static final int margin = 0x7f0703e6;

    public static final int margin10 = 0x7f0703e7;

    public static final int margin15 = 0x7f0703e8;

    public static final int margin20 = 0x7f0703e9;

    public static final int margin25 = 0x7f0703ea;

    public static final int margin30 = 0x7f0703eb;

    public static final int margin40 = 0x7f0703ec;

    public static final int margin5 = 0x7f0703ed;

    public static final int min_width_slot = 0x7f070416;

    public static final int nav_button_height = 0x7f0704d9;

    public static final int newAcceptOrderHeight = 0x7f0704da;

    public static final int searchEditTextHeight = 0x7f0704ea;

    public static final int tabHeight = 0x7f0704eb;

    public static final int textSize12 = 0x7f0704f9;

    public static final int textSize13 = 0x7f0704fa;

    public static final int textSize14 = 0x7f0704fb;

    public static final int textSize15 = 0x7f0704fc;

    public static final int textSize16 = 0x7f0704fd;

    public static final int textSize17 = 0x7f0704fe;

    public static final int textSize18 = 0x7f0704ff;

    public static final int textSize19 = 0x7f070500;

    public static final int textSize20 = 0x7f070501;

    public static final int textSize25 = 0x7f070502;
  }

  public static final class drawable {
    private drawable() {}

    public static final int app_icon = 0x7f080058;

    public static final int background_highlighted_otp = 0x7f08005b;

    public static final int background_otp = 0x7f08005c;

    public static final int background_searched = 0x7f08005d;

    public static final int btn_bg = 0x7f08005e;

    public static final int btn_border = 0x7f08005f;

    public static final int btn_small_bg = 0x7f080068;

    public static final int card_background = 0x7f080069;

    public static final int card_bg = 0x7f08006a;

    public static final int dashed_line = 0x7f08007e;

    public static final int drawer_home = 0x7f080084;

    public static final int drawer_logout = 0x7f080085;

    public static final int drawer_my_transfer = 0x7f080086;

    public static final int drawer_wallet = 0x7f080087;

    public static final int edit_bg = 0x7f080088;

    public static final int ic_add = 0x7f08008b;

    public static final int ic_add_money = 0x7f08008c;

    public static final int ic_arrow_drop_down = 0x7f08008d;

    public static final int ic_arrow_outward = 0x7f08008e;

    public static final int ic_back = 0x7f08008f;

    public static final int ic_betting = 0x7f080090;

    public static final int ic_bill = 0x7f080091;

    public static final int ic_camera = 0x7f080092;

    public static final int ic_close = 0x7f080094;

    public static final int ic_coffee = 0x7f080095;

    public static final int ic_education = 0x7f080096;

    public static final int ic_fail = 0x7f080097;

    public static final int ic_groceries = 0x7f080098;

    public static final int ic_health = 0x7f080099;

    public static final int ic_internet = 0x7f08009a;

    public static final int ic_launcher_background = 0x7f08009c;

    public static final int ic_launcher_foreground = 0x7f08009d;

    public static final int ic_lokal_pay = 0x7f08009e;

    public static final int ic_menu = 0x7f0800a2;

    public static final int ic_search = 0x7f0800a7;

    public static final int ic_shopping = 0x7f0800a8;

    public static final int ic_solar_panel = 0x7f0800a9;

    public static final int ic_stores = 0x7f0800aa;

    public static final int ic_success = 0x7f0800ab;

    public static final int ic_transfer = 0x7f0800ac;

    public static final int ic_wallet = 0x7f0800ad;

    public static final int ic_wifi = 0x7f0800ae;

    public static final int splesh = 0x7f0800de;

    public static final int toolbar_bg = 0x7f0800e1;

    public static final int user_img_dummy = 0x7f0800e5;
  }

  public static final class font {
    private font() {}

    public static final int noto_sans_bold = 0x7f090000;

    public static final int roboto = 0x7f090001;

    public static final int roboto_bold = 0x7f090002;

    public static final int roboto_medium = 0x7f090003;
  }

  public static final class id {
    private id() {}

    public static final int btnAddClient = 0x7f0a0074;

    public static final int btnConfirm = 0x7f0a0075;

    public static final int btnForgot = 0x7f0a0076;

    public static final int btnLogin = 0x7f0a0077;

    public static final int btnOk = 0x7f0a0078;

    public static final int btnRecharge = 0x7f0a0079;

    public static final int btnRegister = 0x7f0a007a;

    public static final int container = 0x7f0a009a;

    public static final int drawer = 0x7f0a00c4;

    public static final int etAddress = 0x7f0a00d4;

    public static final int etAmount = 0x7f0a00d5;

    public static final int etClientName = 0x7f0a00d6;

    public static final int etClientNumber = 0x7f0a00d7;

    public static final int etConPassword = 0x7f0a00d8;

    public static final int etFullName = 0x7f0a00d9;

    public static final int etMeterNumber = 0x7f0a00da;

    public static final int etOTP = 0x7f0a00db;

    public static final int etPassword = 0x7f0a00dc;

    public static final int etPhoneNumber = 0x7f0a00dd;

    public static final int etSearch = 0x7f0a00de;

    public static final int etUserName = 0x7f0a00df;

    public static final int icImage = 0x7f0a0108;

    public static final int imgAdd = 0x7f0a0110;

    public static final int imgAddMoney = 0x7f0a0111;

    public static final int imgBack = 0x7f0a0112;

    public static final int imgBetting = 0x7f0a0113;

    public static final int imgBill = 0x7f0a0114;

    public static final int imgClose = 0x7f0a0115;

    public static final int imgGroceries = 0x7f0a0116;

    public static final int imgLocalPay = 0x7f0a0117;

    public static final int imgMenu = 0x7f0a0118;

    public static final int imgSolarPay = 0x7f0a0119;

    public static final int imgStore = 0x7f0a011a;

    public static final int imgSuccess = 0x7f0a011b;

    public static final int imgTransaction = 0x7f0a011c;

    public static final int imgTransfer = 0x7f0a011d;

    public static final int imgWifi = 0x7f0a011e;

    public static final int lblMaxLimit = 0x7f0a012a;

    public static final int lblMsgDes = 0x7f0a012b;

    public static final int lblMsgSuccess = 0x7f0a012c;

    public static final int llAction = 0x7f0a0136;

    public static final int llAddMoney = 0x7f0a0137;

    public static final int llBetting = 0x7f0a0138;

    public static final int llBill = 0x7f0a0139;

    public static final int llCard = 0x7f0a013a;

    public static final int llCardTop = 0x7f0a013b;

    public static final int llGroceries = 0x7f0a013c;

    public static final int llHome = 0x7f0a013d;

    public static final int llLeft = 0x7f0a013e;

    public static final int llLocalPay = 0x7f0a013f;

    public static final int llLogout = 0x7f0a0140;

    public static final int llMyTransaction = 0x7f0a0141;

    public static final int llMyWallet = 0x7f0a0142;

    public static final int llProfile = 0x7f0a0143;

    public static final int llRechargePay = 0x7f0a0144;

    public static final int llRechargePay2 = 0x7f0a0145;

    public static final int llSolarPay = 0x7f0a0146;

    public static final int llStore = 0x7f0a0147;

    public static final int llTransaction = 0x7f0a0148;

    public static final int llTransactionData = 0x7f0a0149;

    public static final int llTransfer = 0x7f0a014a;

    public static final int llWifi = 0x7f0a014b;

    public static final int nav_view = 0x7f0a0186;

    public static final int otpView = 0x7f0a01a0;

    public static final int progress_circular = 0x7f0a01b8;

    public static final int rcvSearch = 0x7f0a01bc;

    public static final int rcvTransaction = 0x7f0a01bd;

    public static final int rvSolarList = 0x7f0a01c6;

    public static final int rvWifiList = 0x7f0a01c7;

    public static final int spARea = 0x7f0a01ef;

    public static final int textView = 0x7f0a0221;

    public static final int toolBar = 0x7f0a0231;

    public static final int tvAllTransaction = 0x7f0a023d;

    public static final int tvAllTransactionAmount = 0x7f0a023e;

    public static final int tvAmount = 0x7f0a023f;

    public static final int tvAppName = 0x7f0a0240;

    public static final int tvBalance = 0x7f0a0241;

    public static final int tvBalanceLimit = 0x7f0a0242;

    public static final int tvCreated = 0x7f0a0243;

    public static final int tvCreatedDate = 0x7f0a0244;

    public static final int tvDes = 0x7f0a0245;

    public static final int tvForgotPassword = 0x7f0a0246;

    public static final int tvLblHistory = 0x7f0a0247;

    public static final int tvLblRechargeOrPay = 0x7f0a0248;

    public static final int tvLogin = 0x7f0a0249;

    public static final int tvMsg = 0x7f0a024a;

    public static final int tvName = 0x7f0a024b;

    public static final int tvPhone = 0x7f0a024c;

    public static final int tvPhoneNumber = 0x7f0a024d;

    public static final int tvPlan = 0x7f0a024e;

    public static final int tvProfileName = 0x7f0a024f;

    public static final int tvRegister = 0x7f0a0250;

    public static final int tvResendCode = 0x7f0a0251;

    public static final int tvSearch = 0x7f0a0252;

    public static final int tvTimer = 0x7f0a0253;

    public static final int tvTitle = 0x7f0a0254;

    public static final int tvUserName = 0x7f0a0255;

    public static final int tvValidity = 0x7f0a0256;

    public static final int tvVoucherNumber = 0x7f0a0257;

    public static final int viewTransaction = 0x7f0a025e;

    public static final int webview = 0x7f0a0267;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_add_client = 0x7f0d001c;

    public static final int activity_auth = 0x7f0d001d;

    public static final int activity_home = 0x7f0d001e;

    public static final int activity_intro = 0x7f0d001f;

    public static final int activity_my_wallet = 0x7f0d0020;

    public static final int activity_solar_panel = 0x7f0d0021;

    public static final int activity_solar_recharge = 0x7f0d0022;

    public static final int activity_splesh = 0x7f0d0023;

    public static final int activity_transaction_all = 0x7f0d0024;

    public static final int activity_webview = 0x7f0d0025;

    public static final int activity_wifi_plan = 0x7f0d0026;

    public static final int dialog_amount = 0x7f0d003a;

    public static final int dialog_app_close = 0x7f0d003b;

    public static final int dialog_otp = 0x7f0d003c;

    public static final int dialog_success = 0x7f0d003d;

    public static final int dialog_wifi_plan = 0x7f0d003e;

    public static final int drawer_layout = 0x7f0d0040;

    public static final int fragment_forgot_password = 0x7f0d0041;

    public static final int fragment_login = 0x7f0d0042;

    public static final int fragment_new_password = 0x7f0d0043;

    public static final int fragment_register = 0x7f0d0044;

    public static final int item_my_wallet = 0x7f0d0045;

    public static final int item_search = 0x7f0d0046;

    public static final int item_solar = 0x7f0d0047;

    public static final int item_spinner = 0x7f0d0048;

    public static final int item_spinner_dropdown = 0x7f0d0049;

    public static final int item_transation = 0x7f0d004a;

    public static final int item_wifi = 0x7f0d004b;

    public static final int loading_bar = 0x7f0d004c;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0e0000;

    public static final int ic_launcher_round = 0x7f0e0001;
  }

  public static final class string {
    private string() {}

    public static final int MapKey = 0x7f100000;

    public static final int R = 0x7f100001;

    public static final int ToastEnterAddress = 0x7f100002;

    public static final int ToastEnterClientName = 0x7f100003;

    public static final int ToastEnterClientNumber = 0x7f100004;

    public static final int ToastEnterFullName = 0x7f100005;

    public static final int ToastEnterMeterNumber = 0x7f100006;

    public static final int ToastEnterPassword = 0x7f100007;

    public static final int ToastEnterPhoneNumber = 0x7f100008;

    public static final int ToastEnterRetypePassword = 0x7f100009;

    public static final int ToastEnterUserName = 0x7f10000a;

    public static final int ToastPasswordNotMatch = 0x7f10000b;

    public static final int ToastSelectArea = 0x7f10000c;

    public static final int app_name = 0x7f100029;

    public static final int cancel = 0x7f10002d;

    public static final int hello_blank_fragment = 0x7f100057;

    public static final int hintEnterAmount = 0x7f100059;

    public static final int lblAddmoney = 0x7f10005d;

    public static final int lblAddress = 0x7f10005e;

    public static final int lblAlreadyAccount = 0x7f10005f;

    public static final int lblBalance = 0x7f100060;

    public static final int lblBetting = 0x7f100061;

    public static final int lblBills = 0x7f100062;

    public static final int lblBuy = 0x7f100063;

    public static final int lblClientName = 0x7f100064;

    public static final int lblClientNumber = 0x7f100065;

    public static final int lblConfirm = 0x7f100066;

    public static final int lblDone = 0x7f100067;

    public static final int lblDontAccount = 0x7f100068;

    public static final int lblForgotPassword = 0x7f100069;

    public static final int lblFullName = 0x7f10006a;

    public static final int lblGroceries = 0x7f10006b;

    public static final int lblHello = 0x7f10006c;

    public static final int lblHistory = 0x7f10006d;

    public static final int lblHome = 0x7f10006e;

    public static final int lblLifeBetter = 0x7f10006f;

    public static final int lblLogin = 0x7f100070;

    public static final int lblLogout = 0x7f100071;

    public static final int lblLokalPay = 0x7f100072;

    public static final int lblMaximumSolarRechargeLimit = 0x7f100073;

    public static final int lblMeterNumber = 0x7f100074;

    public static final int lblMyTransaction = 0x7f100075;

    public static final int lblMyWallet = 0x7f100076;

    public static final int lblNewPassword = 0x7f100077;

    public static final int lblPassword = 0x7f100078;

    public static final int lblPhoneNumber = 0x7f100079;

    public static final int lblPlan = 0x7f10007a;

    public static final int lblRePassword = 0x7f10007b;

    public static final int lblRecharge = 0x7f10007c;

    public static final int lblRechargeBalance = 0x7f10007d;

    public static final int lblRechargeOrPay = 0x7f10007e;

    public static final int lblRechargeSuccess = 0x7f10007f;

    public static final int lblRegister = 0x7f100080;

    public static final int lblResendOTp = 0x7f100081;

    public static final int lblSearch = 0x7f100082;

    public static final int lblSelectCategory = 0x7f100083;

    public static final int lblSolarPanel = 0x7f100084;

    public static final int lblSorry = 0x7f100085;

    public static final int lblStores = 0x7f100086;

    public static final int lblTransaction = 0x7f100087;

    public static final int lblTransactionHistory = 0x7f100088;

    public static final int lblTransfer = 0x7f100089;

    public static final int lblUserName = 0x7f10008a;

    public static final int lblValidity = 0x7f10008b;

    public static final int lblViewAll = 0x7f10008c;

    public static final int lblWallet = 0x7f10008d;

    public static final int lblWifi = 0x7f10008e;

    public static final int lblYes = 0x7f10008f;

    public static final int lbl_confirm = 0x7f100090;

    public static final int lbl_dont_receieve = 0x7f100091;

    public static final int lbl_enter_otp = 0x7f100092;

    public static final int lbl_forgot_password = 0x7f100093;

    public static final int lbl_ok = 0x7f100094;

    public static final int lbl_please_send_top = 0x7f100095;

    public static final int lbl_resend = 0x7f100096;

    public static final int lbl_resend_in = 0x7f100097;

    public static final int lbl_second = 0x7f100098;

    public static final int lbl_send = 0x7f100099;

    public static final int lbl_setting = 0x7f10009a;

    public static final int lblmylokal = 0x7f10009b;

    public static final int login_success = 0x7f10009c;

    public static final int logout_success = 0x7f10009d;

    public static final int msgConfirmAppClose = 0x7f1000c1;

    public static final int msgConfirmBuy = 0x7f1000c2;

    public static final int msg_no_network = 0x7f1000c3;

    public static final int msg_try_again = 0x7f1000c4;

    public static final int please_enter_otp = 0x7f1000f6;

    public static final int please_enter_valid_otp = 0x7f1000f7;

    public static final int register_success = 0x7f1000f8;

    public static final int server_error = 0x7f1000fa;

    public static final int strLoading = 0x7f1000fc;

    public static final int toastEnterAmount = 0x7f1000fd;

    public static final int validity = 0x7f1000fe;

    public static final int we_have_sent_otp = 0x7f1000ff;

    public static final int will_apply_auto_to_the_field = 0x7f100100;
  }

  public static final class style {
    private style() {}

    public static final int CustomBottomSheetDialogTheme = 0x7f110110;

    public static final int CustomBottomSheetStyle = 0x7f110111;

    public static final int MyAppTheme = 0x7f110126;

    public static final int NoBackgroundDialogTheme = 0x7f110127;

    public static final int btn = 0x7f110455;

    public static final int btnBorder = 0x7f110456;

    public static final int editBg = 0x7f110457;

    public static final int textDarkMedium = 0x7f110458;

    public static final int textGreyMedium = 0x7f110459;

    public static final int textLightBlackLarge = 0x7f11045a;

    public static final int textLightSmall = 0x7f11045b;

    public static final int textTitle = 0x7f11045c;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f130000;

    public static final int data_extraction_rules = 0x7f130001;
  }
}
