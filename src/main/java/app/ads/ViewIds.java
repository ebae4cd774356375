/*
 * Gathers view ids as static int constants, so other code can refer to a view by a field name
 * instead of a bare number. The first block assigns fixed int literals in lettered series. The
 * rest copies ids from the id table of the imported R class, spelled either as R.id or fully
 * qualified, and both spellings resolve to that same class. The class has no state or methods
 * beyond these fields, so no call order applies, and being abstract it is not instantiated
 * directly.
 */
package app.ads;

import com.dorvolin.core.R;

public abstract class ViewIds {
    /**
     * The uppercase series runs from A to Z. A through L each have a base name plus suffixes 0, 1
     * and 2, while M through Z stop at suffix 1, which gives 90 literal fields in all. Code that
     * builds these names by pattern has to stop at 1 from M onward.
     */
    public static final int viewIdA = 2131362020;
    public static final int viewIdA0 = 2131362219;
    public static final int viewIdA1 = 2131362404;
    public static final int viewIdA2 = 2131362624;
    /**
     * Each literal here is a compile-time constant, so javac copies the number into any class that
     * reads it. For example, a caller using viewIdA holds 2131362020 in its own bytecode, and
     * editing the literal here leaves that caller with the old number until it is recompiled too.
     */
    public static final int viewIdB = 2131362027;
    public static final int viewIdB0 = 2131362220;
    public static final int viewIdB1 = 2131362411;
    public static final int viewIdB2 = 2131362625;
    public static final int viewIdC = 2131362035;
    public static final int viewIdC0 = 2131362221;
    public static final int viewIdC1 = 2131362413;
    public static final int viewIdC2 = 2131362627;
    /**
     * These numbers are typed out rather than taken from an R class, so they never change when
     * generated ids are renumbered. Keeping one of these fields in step with a layout means
     * editing its literal by hand.
     */
    public static final int viewIdD = 2131362041;
    public static final int viewIdD0 = 2131362249;
    public static final int viewIdD1 = 2131362414;
    public static final int viewIdD2 = 2131362628;
    public static final int viewIdE = 2131362050;
    public static final int viewIdE0 = 2131362250;
    public static final int viewIdE1 = 2131362415;
    public static final int viewIdE2 = 2131362630;
    public static final int viewIdF = 2131362060;
    public static final int viewIdF0 = 2131362251;
    public static final int viewIdF1 = 2131362416;
    public static final int viewIdF2 = 2131362635;
    public static final int viewIdG = 2131362072;
    public static final int viewIdG0 = 2131362252;
    public static final int viewIdG1 = 2131362417;
    public static final int viewIdG2 = 2131362639;
    public static final int viewIdH = 2131362073;
    public static final int viewIdH0 = 2131362253;
    public static final int viewIdH1 = 2131362439;
    public static final int viewIdH2 = 2131362641;
    public static final int viewIdI = 2131362074;
    public static final int viewIdI0 = 2131362254;
    public static final int viewIdI1 = 2131362449;
    public static final int viewIdI2 = 2131362642;
    public static final int viewIdJ = 2131362081;
    public static final int viewIdJ0 = 2131362255;
    public static final int viewIdJ1 = 2131362465;
    public static final int viewIdJ2 = 2131362651;
    public static final int viewIdK = 2131362086;
    public static final int viewIdK0 = 2131362264;
    public static final int viewIdK1 = 2131362466;
    public static final int viewIdK2 = 2131362652;
    public static final int viewIdL = 2131362087;
    public static final int viewIdL0 = 2131362291;
    public static final int viewIdL1 = 2131362468;
    public static final int viewIdL2 = 2131362664;
    /**
     * From M on, the series has no suffix-2 field, so a name such as viewIdM2 does not exist and
     * any reference to it fails to compile.
     */
    public static final int viewIdM = 2131362089;
    public static final int viewIdM0 = 2131362292;
    public static final int viewIdM1 = 2131362471;
    public static final int viewIdN = 2131362090;
    public static final int viewIdN0 = 2131362293;
    public static final int viewIdN1 = 2131362476;
    public static final int viewIdO = 2131362093;
    public static final int viewIdO0 = 2131362295;
    public static final int viewIdO1 = 2131362477;
    public static final int viewIdP = 2131362094;
    public static final int viewIdP0 = 2131362296;
    public static final int viewIdP1 = 2131362488;
    public static final int viewIdQ = 2131362095;
    public static final int viewIdQ0 = 2131362297;
    public static final int viewIdQ1 = 2131362493;
    public static final int viewIdR = 2131362106;
    public static final int viewIdR0 = 2131362298;
    public static final int viewIdR1 = 2131362494;
    public static final int viewIdS = 2131362110;
    public static final int viewIdS0 = 2131362300;
    public static final int viewIdS1 = 2131362495;
    public static final int viewIdT = 2131362112;
    public static final int viewIdT0 = 2131362301;
    public static final int viewIdT1 = 2131362496;
    public static final int viewIdU = 2131362114;
    public static final int viewIdU0 = 2131362302;
    public static final int viewIdU1 = 2131362508;
    public static final int viewIdV = 2131362116;
    public static final int viewIdV0 = 2131362303;
    public static final int viewIdV1 = 2131362514;
    public static final int viewIdW = 2131362135;
    public static final int viewIdW0 = 2131362304;
    public static final int viewIdW1 = 2131362518;
    public static final int viewIdX = 2131362136;
    public static final int viewIdX0 = 2131362311;
    public static final int viewIdX1 = 2131362521;
    public static final int viewIdY = 2131362137;
    public static final int viewIdY0 = 2131362313;
    public static final int viewIdY1 = 2131362524;
    public static final int viewIdZ = 2131362139;
    public static final int viewIdZ0 = 2131362314;
    public static final int viewIdZ1 = 2131362525;
    /**
     * The lowercase series is complete. Each letter from a to z has a base plus suffixes 0, 1 and
     * 2, making 104 fields, so unlike the uppercase series every suffix-2 name exists.
     */
    public static final int viewIdLowerA = 2131361894;
    public static final int viewIdLowerA0 = 2131362143;
    public static final int viewIdLowerA1 = 2131362315;
    public static final int viewIdLowerA2 = 2131362541;
    public static final int viewIdLowerB = 2131361897;
    public static final int viewIdLowerB0 = 2131362145;
    public static final int viewIdLowerB1 = 2131362319;
    public static final int viewIdLowerB2 = 2131362542;
    public static final int viewIdLowerC = 2131361898;
    public static final int viewIdLowerC0 = 2131362158;
    public static final int viewIdLowerC1 = 2131362320;
    public static final int viewIdLowerC2 = 2131362546;
    public static final int viewIdLowerD = 2131361899;
    public static final int viewIdLowerD0 = 2131362159;
    public static final int viewIdLowerD1 = 2131362324;
    public static final int viewIdLowerD2 = 2131362547;
    /**
     * The compiler does not compare these literals with each other. Two fields given the same
     * number would compile and be indistinguishable at run time, so a new literal has to be
     * checked against the existing ones by hand.
     */
    public static final int viewIdLowerE = 2131361905;
    public static final int viewIdLowerE0 = 2131362160;
    public static final int viewIdLowerE1 = 2131362325;
    public static final int viewIdLowerE2 = 2131362548;
    public static final int viewIdLowerF = 2131361913;
    public static final int viewIdLowerF0 = 2131362161;
    public static final int viewIdLowerF1 = 2131362326;
    public static final int viewIdLowerF2 = 2131362549;
    public static final int viewIdLowerG = 2131361915;
    public static final int viewIdLowerG0 = 2131362163;
    public static final int viewIdLowerG1 = 2131362330;
    public static final int viewIdLowerG2 = 2131362550;
    public static final int viewIdLowerH = 2131361926;
    public static final int viewIdLowerH0 = 2131362164;
    public static final int viewIdLowerH1 = 2131362335;
    public static final int viewIdLowerH2 = 2131362551;
    public static final int viewIdLowerI = 2131361928;
    public static final int viewIdLowerI0 = 2131362166;
    public static final int viewIdLowerI1 = 2131362357;
    public static final int viewIdLowerI2 = 2131362552;
    public static final int viewIdLowerJ = 2131361931;
    public static final int viewIdLowerJ0 = 2131362167;
    public static final int viewIdLowerJ1 = 2131362358;
    public static final int viewIdLowerJ2 = 2131362553;
    public static final int viewIdLowerK = 2131361959;
    public static final int viewIdLowerK0 = 2131362168;
    public static final int viewIdLowerK1 = 2131362359;
    public static final int viewIdLowerK2 = 2131362558;
    public static final int viewIdLowerL = 2131361960;
    public static final int viewIdLowerL0 = 2131362169;
    public static final int viewIdLowerL1 = 2131362360;
    public static final int viewIdLowerL2 = 2131362564;
    public static final int viewIdLowerM = 2131361961;
    public static final int viewIdLowerM0 = 2131362176;
    public static final int viewIdLowerM1 = 2131362370;
    public static final int viewIdLowerM2 = 2131362573;
    public static final int viewIdLowerN = 2131361962;
    public static final int viewIdLowerN0 = 2131362177;
    public static final int viewIdLowerN1 = 2131362371;
    public static final int viewIdLowerN2 = 2131362589;
    public static final int viewIdLowerO = 2131361964;
    public static final int viewIdLowerO0 = 2131362178;
    public static final int viewIdLowerO1 = 2131362377;
    public static final int viewIdLowerO2 = 2131362590;
    public static final int viewIdLowerP = 2131361969;
    public static final int viewIdLowerP0 = 2131362179;
    public static final int viewIdLowerP1 = 2131362378;
    public static final int viewIdLowerP2 = 2131362593;
    public static final int viewIdLowerQ = 2131361971;
    public static final int viewIdLowerQ0 = 2131362180;
    public static final int viewIdLowerQ1 = 2131362390;
    public static final int viewIdLowerQ2 = 2131362595;
    public static final int viewIdLowerR = 2131361972;
    public static final int viewIdLowerR0 = 2131362181;
    public static final int viewIdLowerR1 = 2131362392;
    public static final int viewIdLowerR2 = 2131362596;
    public static final int viewIdLowerS = 2131361974;
    public static final int viewIdLowerS0 = 2131362188;
    public static final int viewIdLowerS1 = 2131362393;
    public static final int viewIdLowerS2 = 2131362610;
    public static final int viewIdLowerT = 2131361979;
    public static final int viewIdLowerT0 = 2131362190;
    public static final int viewIdLowerT1 = 2131362394;
    public static final int viewIdLowerT2 = 2131362614;
    public static final int viewIdLowerU = 2131361981;
    public static final int viewIdLowerU0 = 2131362193;
    public static final int viewIdLowerU1 = 2131362395;
    public static final int viewIdLowerU2 = 2131362615;
    public static final int viewIdLowerV = 2131361983;
    public static final int viewIdLowerV0 = 2131362200;
    public static final int viewIdLowerV1 = 2131362398;
    public static final int viewIdLowerV2 = 2131362616;
    public static final int viewIdLowerW = 2131362000;
    public static final int viewIdLowerW0 = 2131362205;
    public static final int viewIdLowerW1 = 2131362399;
    public static final int viewIdLowerW2 = 2131362618;
    public static final int viewIdLowerX = 2131362001;
    public static final int viewIdLowerX0 = 2131362206;
    public static final int viewIdLowerX1 = 2131362400;
    public static final int viewIdLowerX2 = 2131362619;
    public static final int viewIdLowerY = 2131362009;
    public static final int viewIdLowerY0 = 2131362215;
    public static final int viewIdLowerY1 = 2131362401;
    public static final int viewIdLowerY2 = 2131362620;
    public static final int viewIdLowerZ = 2131362012;
    public static final int viewIdLowerZ0 = 2131362216;
    public static final int viewIdLowerZ1 = 2131362403;
    public static final int viewIdLowerZ2 = 2131362622;
    /**
     * From here to the end, each of the 128 fields copies an entry of the imported R class's id
     * table. If that entry is itself a constant, the value is inlined into callers like the
     * literals above; otherwise it is read when ViewIds is first initialized. Either way the field
     * follows the generated id, so renaming the resource in a layout means renaming it here too,
     * or this reference stops compiling.
     */
    public static final int questionImage = R.id.question_image;
    public static final int questionText = R.id.question_text;
    public static final int optionA = R.id.button_option_a;
    public static final int optionB = R.id.button_option_b;
    public static final int optionC = R.id.button_option_c;
    public static final int optionD = R.id.button_option_d;
    public static final int skipButton = R.id.skipButton;
    public static final int explanationText = R.id.explanation_text;
    public static final int explanationLayout = R.id.explanation_layout;
    public static final int adContainer = R.id.ad_container;
    /**
     * The fully qualified spelling starts here, and it names the same R class that the file
     * imports. R.id.toolbar and the long form therefore read one field, so the two spellings can
     * be mixed without changing any value.
     */
    public static final int toolbar = com.dorvolin.core.R.id.toolbar;
    public static final int toolbarTitle = com.dorvolin.core.R.id.toolbarTitle;
    public static final int settingsIcon = com.dorvolin.core.R.id.settingsIcon;
    public static final int drawerLayout = com.dorvolin.core.R.id.drawerLayout;
    public static final int fragmentContainer = com.dorvolin.core.R.id.fragmentContainer;
    public static final int bottomNavigation = com.dorvolin.core.R.id.bottomNavigation;
    public static final int navigationView = com.dorvolin.core.R.id.navigationView;
    public static final int profileImage = com.dorvolin.core.R.id.profileImage;
    public static final int navHeaderTitle = com.dorvolin.core.R.id.navHeaderTitle;
    public static final int navHome = com.dorvolin.core.R.id.navHome;
    public static final int navVideos = com.dorvolin.core.R.id.navVideos;
    public static final int navCurrentAffairs = com.dorvolin.core.R.id.navCurrentAffairs;
    public static final int navJobs = com.dorvolin.core.R.id.navJobs;
    public static final int menuAddQuestion = com.dorvolin.core.R.id.menuAddQuestion;
    public static final int menuFavorite = com.dorvolin.core.R.id.menuFavorite;
    public static final int menuHelp = com.dorvolin.core.R.id.menuHelp;
    public static final int menuFeedback = com.dorvolin.core.R.id.menuFeedback;
    public static final int menuShare = com.dorvolin.core.R.id.menuShare;
    public static final int menuRate = com.dorvolin.core.R.id.menuRate;
    public static final int menuFacebook = com.dorvolin.core.R.id.menuFacebook;
    public static final int menuYoutube = com.dorvolin.core.R.id.menuYoutube;
    /**
     * Every field in this block compiles only while its id name exists in the R class's resources.
     * Removing a view id from all layouts breaks the matching line here at build time.
     */
    public static final int dialogTitle = com.dorvolin.core.R.id.dialogTitle;
    public static final int dialogMessage = com.dorvolin.core.R.id.dialogMessage;
    public static final int dialogClose = com.dorvolin.core.R.id.dialogClose;
    public static final int cardView = com.dorvolin.core.R.id.cardView;
    public static final int startGuideline = com.dorvolin.core.R.id.startGuideline;
    public static final int endGuideline = com.dorvolin.core.R.id.endGuideline;
    public static final int slider = com.dorvolin.core.R.id.slider;
    public static final int bannerTitle = com.dorvolin.core.R.id.bannerTitle;
    public static final int prevButton = com.dorvolin.core.R.id.prevButton;
    public static final int nextButton = com.dorvolin.core.R.id.nextButton;
    public static final int bannerImage = com.dorvolin.core.R.id.bannerImage;
    public static final int doneButton = com.dorvolin.core.R.id.doneButton;
    public static final int progressBar = com.dorvolin.core.R.id.progressBar;
    public static final int container = com.dorvolin.core.R.id.container;
    public static final int titleText = com.dorvolin.core.R.id.titleText;
    public static final int descriptionText = com.dorvolin.core.R.id.descriptionText;
    public static final int dateText = com.dorvolin.core.R.id.dateText;
    public static final int imageView = com.dorvolin.core.R.id.imageView;
    /**
     * The short R.id form returns here and reads the same class as the long form just above. The
     * change of spelling between neighbouring lines has no effect on the values.
     */
    public static final int toolbarIcon = R.id.toolbar_icon;
    /**
     * The field names are camelCase while the resource names are snake_case. For example,
     * total_questions is reached through totalQuestions, and time_taken through timeTaken.
     */
    public static final int totalQuestions = R.id.total_questions;
    public static final int attempted = R.id.attempted;
    public static final int correct = R.id.correct;
    public static final int skipped = R.id.skipped;
    public static final int wrong = R.id.wrong;
    public static final int timeTaken = R.id.time_taken;
    public static final int resetStats = R.id.reset_stats;
    public static final int progress = R.id.progress;
    public static final int levelContainer = R.id.level_container;
    public static final int levelText = R.id.level_text;
    public static final int reasonSpinner = com.dorvolin.core.R.id.reasonSpinner;
    public static final int descriptionInput = com.dorvolin.core.R.id.descriptionInput;
    public static final int submitButton = com.dorvolin.core.R.id.submitButton;
    /**
     * Field and resource names do not follow a single rule. textContent maps to text_content and
     * backButton to back_button, but earlier fields such as bannerTitle keep the resource's own
     * camelCase name, so trace a field by its resource name.
     */
    public static final int textContent = com.dorvolin.core.R.id.text_content;
    public static final int backButton = com.dorvolin.core.R.id.back_button;
    public static final int youtubePlayerView = com.dorvolin.core.R.id.youtube_player_view;
    /**
     * indicator1 to indicator3 are three separate fields with nothing here grouping them, so code
     * that steps through them needs its own list or array.
     */
    public static final int indicator1 = com.dorvolin.core.R.id.indicator1;
    public static final int indicator2 = com.dorvolin.core.R.id.indicator2;
    public static final int indicator3 = com.dorvolin.core.R.id.indicator3;
    public static final int viewPager = com.dorvolin.core.R.id.view_pager;
    public static final int getStartedButton = com.dorvolin.core.R.id.get_started_button;
    public static final int onboardingText = com.dorvolin.core.R.id.onboarding_text;
    public static final int onboardingImage = com.dorvolin.core.R.id.onboarding_image;
    public static final int webView = com.dorvolin.core.R.id.web_view;
    public static final int progressLayout = com.dorvolin.core.R.id.progress_layout;
    public static final int toolbarButton = com.dorvolin.core.R.id.toolbar_button;
    public static final int flaticonLink = com.dorvolin.core.R.id.flaticon_link;
    public static final int icons8Link = com.dorvolin.core.R.id.icons8_link;
    public static final int headerTitle = com.dorvolin.core.R.id.header_title;
    public static final int headerImage = com.dorvolin.core.R.id.header_image;
    public static final int previousButton = com.dorvolin.core.R.id.previous_button;
    public static final int errorLayout = com.dorvolin.core.R.id.error_layout;
    public static final int shareButton = com.dorvolin.core.R.id.shareButton;
    public static final int questionCounter = com.dorvolin.core.R.id.question_counter;
    public static final int explainButton = com.dorvolin.core.R.id.explainButton;
    public static final int explanationView = com.dorvolin.core.R.id.explanationView;
    /**
     * questionView reads question_text from the same R class as questionText above, so both fields
     * hold one value. Code that branches on a view id cannot tell the two apart, and in a switch
     * over constant ids they could not both appear as case labels.
     */
    public static final int questionView = com.dorvolin.core.R.id.question_text;
    /**
     * scrollView maps to scroll_view_question, so the field name alone does not give the resource
     * name.
     */
    public static final int scrollView = com.dorvolin.core.R.id.scroll_view_question;
    public static final int questionPanel = com.dorvolin.core.R.id.questionPanel;
    public static final int bannerContainer = com.dorvolin.core.R.id.bannerContainer;
    public static final int homeButton = com.dorvolin.core.R.id.homeButton;
    public static final int menuSettings = com.dorvolin.core.R.id.menuSettings;
    public static final int menuHome = com.dorvolin.core.R.id.menuHome;
    public static final int menuReport = com.dorvolin.core.R.id.menuReport;
    public static final int menuSaveQuestion = com.dorvolin.core.R.id.menuSaveQuestion;
    public static final int dialogExitButton = com.dorvolin.core.R.id.dialogExitButton;
    public static final int dialogNextButton = com.dorvolin.core.R.id.dialogNextButton;
    public static final int logoImage = com.dorvolin.core.R.id.logoImage;
    public static final int menuButton = com.dorvolin.core.R.id.menuButton;
    public static final int countryCodePicker = com.dorvolin.core.R.id.countryCodePicker;
    public static final int phoneEdit = com.dorvolin.core.R.id.phoneEdit;
    public static final int phoneLayout = com.dorvolin.core.R.id.phoneLayout;
    public static final int flagImage = com.dorvolin.core.R.id.flagImage;
    public static final int optionsLayout = com.dorvolin.core.R.id.optionsLayout;
    public static final int nameEdit = com.dorvolin.core.R.id.nameEdit;
    public static final int nameLayout = com.dorvolin.core.R.id.nameLayout;
    public static final int emailEdit = com.dorvolin.core.R.id.emailEdit;
    public static final int emailLayout = com.dorvolin.core.R.id.emailLayout;
    public static final int passwordEdit = com.dorvolin.core.R.id.passwordEdit;
    public static final int passwordLayout = com.dorvolin.core.R.id.passwordLayout;
    public static final int termsText = com.dorvolin.core.R.id.termsText;
    public static final int header = com.dorvolin.core.R.id.header;
    public static final int footerText = com.dorvolin.core.R.id.footerText;
    /**
     * Form inputs come in pairs of an Edit field and a Layout field that share a prefix, such as
     * firstNameEdit with firstNameLayout below. When adding an input, look for its matching layout
     * field.
     */
    public static final int firstNameEdit = com.dorvolin.core.R.id.firstNameEdit;
    public static final int profileEmailEdit = com.dorvolin.core.R.id.profileEmailEdit;
    public static final int headerText = com.dorvolin.core.R.id.headerText;
    public static final int cityEdit = com.dorvolin.core.R.id.cityEdit;
    public static final int countrySpinner = com.dorvolin.core.R.id.countrySpinner;
    public static final int zipEdit = com.dorvolin.core.R.id.zipEdit;
    public static final int saveButton = com.dorvolin.core.R.id.saveButton;
    public static final int firstNameLayout = com.dorvolin.core.R.id.firstNameLayout;
    public static final int lastNameLayout = com.dorvolin.core.R.id.lastNameLayout;
    public static final int profileEmailLayout = com.dorvolin.core.R.id.profileEmailLayout;
    public static final int profilePhoneLayout = com.dorvolin.core.R.id.profilePhoneLayout;
    public static final int addressLayout = com.dorvolin.core.R.id.addressLayout;
    public static final int cityLayout = com.dorvolin.core.R.id.cityLayout;
    public static final int zipLayout = com.dorvolin.core.R.id.zipLayout;
    /**
     * timerText ends the class. A new view id added after it can read from the R table like its
     * neighbours, so that it tracks the generated id rather than relying on a literal that must be
     * edited by hand.
     */
    public static final int timerText = com.dorvolin.core.R.id.timerText;
}
