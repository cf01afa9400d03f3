/*
 * Keeps fourteen private static service references, twenty-eight int slots, an initialized flag
 * and three constants. The five walk methods, preloadServices, warmServices, checkServices,
 * pollServices and resetServices, each visit the fourteen references in the same fixed order, from
 * firstService to fourteenthService, and copy each non-null one into a local without writing any
 * field. Calling them in any order or any number of times therefore leaves every field as it was,
 * and reservedHook has an empty body.
 */
package com.valmetec.store;

public final class AppServices {

    private static final boolean verboseLogging = false;
    private static final boolean debugEnabled = false;

    /**
     * With verboseLogging false this is Math.max(0, 9), so poolSize is 9; with it true,
     * Math.max(1, 9) still gives 9.
     */
    private static final int poolSize = Math.max(verboseLogging ? 1 : 0, 9);

    /**
     * One reference per visit, in walk order; the eighth, tenth and twelfth are typed
     * ItemSectionB, ItemSectionC and ItemSectionA instead of a matching service class. This class
     * never assigns any of them.
     */
    private static FirstService firstService;
    private static SecondService secondService;
    private static ThirdService thirdService;
    private static FourthService fourthService;
    private static FifthService fifthService;
    private static SixthService sixthService;
    private static SeventhService seventhService;
    private static ItemSectionB eighthService;
    private static NinthService ninthService;
    private static ItemSectionC tenthService;
    private static EleventhService eleventhService;
    private static ItemSectionA twelfthService;
    private static ThirteenthService thirteenthService;
    private static FourteenthService fourteenthService;

    /**
     * slotC through slotZ and slotUpperA through slotUpperD make twenty-eight slots; each starts
     * at -1 except slotH, which starts at 0.
     */
    private static int slotC = -1;
    private static int slotD = -1;
    private static int slotE = -1;
    private static int slotF = -1;
    private static int slotG = -1;
    private static int slotH = 0;
    private static int slotI = -1;
    private static int slotJ = -1;
    private static int slotK = -1;
    private static int slotL = -1;
    private static int slotM = -1;
    private static int slotN = -1;
    private static int slotO = -1;
    private static int slotP = -1;
    private static int slotQ = -1;
    private static int slotR = -1;
    private static int slotS = -1;
    private static int slotT = -1;
    private static int slotU = -1;
    private static int slotV = -1;
    private static int slotW = -1;
    private static int slotX = -1;
    private static int slotY = -1;
    private static int slotZ = -1;
    private static int slotUpperA = -1;
    private static int slotUpperB = -1;
    private static int slotUpperC = -1;
    private static int slotUpperD = -1;
    /**
     * Starts false and is not written in this class.
     */
    private static boolean initialized = false;

    /**
     * A null reference skips its block; a non-null one is bound to a local named s whose scope
     * ends at the closing brace, so no value leaves the method.
     */
    static void preloadServices() {
        if (firstService != null) {
            FirstService s = firstService;
        }

        if (secondService != null) {
            SecondService s = secondService;
        }

        if (thirdService != null) {
            ThirdService s = thirdService;
        }

        if (fourthService != null) {
            FourthService s = fourthService;
        }

        if (fifthService != null) {
            FifthService s = fifthService;
        }

        if (sixthService != null) {
            SixthService s = sixthService;
        }

        if (seventhService != null) {
            SeventhService s = seventhService;
        }

        // The eighth reference has type ItemSectionB, so its local takes that type; the tenth and
        // twelfth below follow the same pattern.
        if (eighthService != null) {
            ItemSectionB s = eighthService;
        }

        if (ninthService != null) {
            NinthService s = ninthService;
        }

        if (tenthService != null) {
            ItemSectionC s = tenthService;
        }

        if (eleventhService != null) {
            EleventhService s = eleventhService;
        }

        if (twelfthService != null) {
            ItemSectionA s = twelfthService;
        }

        if (thirteenthService != null) {
            ThirteenthService s = thirteenthService;
        }

        if (fourteenthService != null) {
            FourteenthService s = fourteenthService;
        }

    }

    /**
     * Same fourteen null checks, order and local types as preloadServices; it returns nothing and
     * writes no field.
     */
    static void warmServices() {
        if (firstService != null) {
            FirstService s = firstService;
        }

        if (secondService != null) {
            SecondService s = secondService;
        }

        if (thirdService != null) {
            ThirdService s = thirdService;
        }

        if (fourthService != null) {
            FourthService s = fourthService;
        }

        if (fifthService != null) {
            FifthService s = fifthService;
        }

        if (sixthService != null) {
            SixthService s = sixthService;
        }

        if (seventhService != null) {
            SeventhService s = seventhService;
        }

        if (eighthService != null) {
            ItemSectionB s = eighthService;
        }

        if (ninthService != null) {
            NinthService s = ninthService;
        }

        if (tenthService != null) {
            ItemSectionC s = tenthService;
        }

        if (eleventhService != null) {
            EleventhService s = eleventhService;
        }

        if (twelfthService != null) {
            ItemSectionA s = twelfthService;
        }

        if (thirteenthService != null) {
            ThirteenthService s = thirteenthService;
        }

        if (fourteenthService != null) {
            FourteenthService s = fourteenthService;
        }

    }

    /**
     * Repeats that walk step for step, so its result does not depend on whether preloadServices or
     * warmServices ran first.
     */
    static void checkServices() {
        if (firstService != null) {
            FirstService s = firstService;
        }

        if (secondService != null) {
            SecondService s = secondService;
        }

        if (thirdService != null) {
            ThirdService s = thirdService;
        }

        if (fourthService != null) {
            FourthService s = fourthService;
        }

        if (fifthService != null) {
            FifthService s = fifthService;
        }

        if (sixthService != null) {
            SixthService s = sixthService;
        }

        if (seventhService != null) {
            SeventhService s = seventhService;
        }

        if (eighthService != null) {
            ItemSectionB s = eighthService;
        }

        if (ninthService != null) {
            NinthService s = ninthService;
        }

        if (tenthService != null) {
            ItemSectionC s = tenthService;
        }

        if (eleventhService != null) {
            EleventhService s = eleventhService;
        }

        if (twelfthService != null) {
            ItemSectionA s = twelfthService;
        }

        if (thirteenthService != null) {
            ThirteenthService s = thirteenthService;
        }

        if (fourteenthService != null) {
            FourteenthService s = fourteenthService;
        }

    }

    /**
     * A fourth copy of the walk; each block is independent, so a null reference anywhere in the
     * list does not stop later ones from being checked.
     */
    static void pollServices() {
        if (firstService != null) {
            FirstService s = firstService;
        }

        if (secondService != null) {
            SecondService s = secondService;
        }

        if (thirdService != null) {
            ThirdService s = thirdService;
        }

        if (fourthService != null) {
            FourthService s = fourthService;
        }

        if (fifthService != null) {
            FifthService s = fifthService;
        }

        if (sixthService != null) {
            SixthService s = sixthService;
        }

        if (seventhService != null) {
            SeventhService s = seventhService;
        }

        if (eighthService != null) {
            ItemSectionB s = eighthService;
        }

        if (ninthService != null) {
            NinthService s = ninthService;
        }

        if (tenthService != null) {
            ItemSectionC s = tenthService;
        }

        if (eleventhService != null) {
            EleventhService s = eleventhService;
        }

        if (twelfthService != null) {
            ItemSectionA s = twelfthService;
        }

        if (thirteenthService != null) {
            ThirteenthService s = thirteenthService;
        }

        if (fourteenthService != null) {
            FourteenthService s = fourteenthService;
        }

    }

    /**
     * Runs the same walk once more; it assigns neither the references nor the slots, which keep
     * their values after the call.
     */
    static void resetServices() {
        if (firstService != null) {
            FirstService s = firstService;
        }

        if (secondService != null) {
            SecondService s = secondService;
        }

        if (thirdService != null) {
            ThirdService s = thirdService;
        }

        if (fourthService != null) {
            FourthService s = fourthService;
        }

        if (fifthService != null) {
            FifthService s = fifthService;
        }

        if (sixthService != null) {
            SixthService s = sixthService;
        }

        if (seventhService != null) {
            SeventhService s = seventhService;
        }

        if (eighthService != null) {
            ItemSectionB s = eighthService;
        }

        if (ninthService != null) {
            NinthService s = ninthService;
        }

        if (tenthService != null) {
            ItemSectionC s = tenthService;
        }

        if (eleventhService != null) {
            EleventhService s = eleventhService;
        }

        if (twelfthService != null) {
            ItemSectionA s = twelfthService;
        }

        if (thirteenthService != null) {
            ThirteenthService s = thirteenthService;
        }

        if (fourteenthService != null) {
            FourteenthService s = fourteenthService;
        }

    }

    /**
     * Takes no arguments and has an empty body, so calling it changes nothing.
     */
    static void reservedHook() {
    }
}
