package app.ads;

/**
 * Holds 194 int constants. Taken in the order lowercase a–z then uppercase A–Z for the plain
 * names, then again for suffix 0, suffix 1 and suffix 2, the values strictly ascend, from
 * 2131361894 (viewIdLowerA) to 2131362664 (viewIdL2), so no two names share a value.
 */
public abstract class ViewIds {
    /**
     * Neighbouring values are not consecutive: viewIdH is 2131362073 and viewIdI is 2131362074,
     * but viewIdJ jumps to 2131362081. Never derive one ID by adding an offset to another; always
     * use the named constant. These are compile-time constants, so they can serve as switch case
     * labels, and callers inline them, which means a changed value reaches a caller only after it
     * is recompiled.
     */
    public static final int viewIdA = 2131362020;
    /**
     * A suffixed name is always larger than the name before it for the same letter: viewIdA0
     * 2131362219 exceeds viewIdA 2131362020, and viewIdA1 and viewIdA2 are larger again.
     */
    public static final int viewIdA0 = 2131362219;
    public static final int viewIdA1 = 2131362404;
    public static final int viewIdA2 = 2131362624;
    public static final int viewIdB = 2131362027;
    public static final int viewIdB0 = 2131362220;
    public static final int viewIdB1 = 2131362411;
    public static final int viewIdB2 = 2131362625;
    public static final int viewIdC = 2131362035;
    public static final int viewIdC0 = 2131362221;
    public static final int viewIdC1 = 2131362413;
    public static final int viewIdC2 = 2131362627;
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
     * Uppercase suffix 2 stops at L; viewIdM through viewIdZ exist only plain and with suffixes 0
     * and 1.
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
     * Every lowercase name sits below the uppercase names of the same tier: viewIdLowerZ
     * 2131362012 is still under viewIdA 2131362020, and viewIdLowerZ0 2131362216 is under viewIdA0
     * 2131362219.
     */
    public static final int viewIdLowerA = 2131361894;
    /**
     * Each lowercase letter has all four forms, so 104 of the 194 constants are lowercase.
     */
    public static final int viewIdLowerA0 = 2131362143;
    /**
     * viewIdZ0 is 2131362314 and this is 2131362315, so two tiers can sit just one apart.
     */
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
}
