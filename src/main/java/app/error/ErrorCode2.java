/*
 * Defines a final kind of error code whose numeric id is shifted by a fixed offset before it
 * reaches the ErrorCode base, and creates its whole set of instances once, during class
 * initialization. Each entry in the static block passes a message from SecureToken.decode, a local
 * id and an ErrorCategory to the constructor, and only the instance with local id 4059 is kept, in
 * GENERIC. Reading GENERIC or any other static member triggers that block, so every construction
 * in it runs before first use, in the order written. toString renders an instance from a decoded
 * prefix and its message.
 */
package app.error;

/**
 * Being final, the class cannot be subclassed, so the id offset in the constructor and the text
 * layout in toString cannot be changed further down.
 */
public final class ErrorCode2 extends ErrorCode {

    // Codes of this class are reported with an offset of 100000
    public ErrorCode2(String m, int cid, ErrorCategory c) {
        // The offset is added before the base constructor sees the id, so a local id of 4059
        // reaches the base as 104059 and 22 reaches it as 100022. The sum is plain int arithmetic,
        // so a local id above Integer.MAX_VALUE minus 100000 would wrap to a negative value; m and
        // c are passed through unchanged.
        super(m, cid + 100000, c);
    }

    /**
     * Declared final as well, so this text layout holds for every instance.
     */
    @Override
    public final String toString() {
        // The text begins with a token decoded by SecureToken on each call, followed by the
        // message field inherited from ErrorCode and then a literal suffix; the StringBuilder
        // joins these parts into a new String on every call.
        return new StringBuilder(SecureToken.decode("")).append(message).append("").toString();
    }

    //  CONSTANTS
    static {
        // These locals only alias the ErrorCategory constants to keep each construction line
        // short, and they exist only while the block runs.
        final ErrorCategory
                catCommon = ErrorCategory.COMMON,
                catMixed = ErrorCategory.MIXED,
                catSeries1000 = ErrorCategory.SERIES_1000,
                catSeries2000 = ErrorCategory.SERIES_2000,
                catSeries4000 = ErrorCategory.SERIES_4000,
                catSeries5000 = ErrorCategory.SERIES_5000,
                catSparse = ErrorCategory.SPARSE;
        // Messages are decoded while the class initializes, so an exception thrown by
        // SecureToken.decode here aborts initialization with ExceptionInInitializerError, and
        // later uses of the class then fail as well. Apart from GENERIC, the constructed objects
        // are not stored by this class, so any lasting record of them depends on what the
        // ErrorCode constructor does with each one. Entries are grouped by the thousands of their
        // local id, but the category is chosen per entry, so 2015 is COMMON among SERIES_2000
        // neighbours.
        new ErrorCode2(SecureToken.decode(""), 22, catCommon);
        new ErrorCode2(SecureToken.decode(""), 23, catCommon);
        new ErrorCode2(SecureToken.decode(""), 49, catCommon);
        new ErrorCode2(SecureToken.decode(""), 50, catCommon);
        new ErrorCode2(SecureToken.decode(""), 1009, catSeries1000);
        new ErrorCode2(SecureToken.decode(""), 1013, catSeries1000);
        new ErrorCode2(SecureToken.decode(""), 2013, catSeries2000);
        new ErrorCode2(SecureToken.decode(""), 2014, catSeries2000);
        new ErrorCode2(SecureToken.decode(""), 2015, catCommon);
        new ErrorCode2(SecureToken.decode(""), 2016, catSeries2000);
        new ErrorCode2(SecureToken.decode(""), 2017, catMixed);
        new ErrorCode2(SecureToken.decode(""), 2018, catSeries5000);
        new ErrorCode2(SecureToken.decode(""), 2019, catSeries2000);
        new ErrorCode2(SecureToken.decode(""), 2020, catSeries2000);
        new ErrorCode2(SecureToken.decode(""), 2021, catSeries2000);
        new ErrorCode2(SecureToken.decode(""), 4005, catCommon);
        new ErrorCode2(SecureToken.decode(""), 4006, catCommon);
        new ErrorCode2(SecureToken.decode(""), 4024, catCommon);
        new ErrorCode2(SecureToken.decode(""), 4025, catCommon);
        new ErrorCode2(SecureToken.decode(""), 4028, catSeries4000);
        new ErrorCode2(SecureToken.decode(""), 4029, catSeries4000);
        new ErrorCode2(SecureToken.decode(""), 4030, catSeries4000);
        new ErrorCode2(SecureToken.decode(""), 4031, catCommon);
        new ErrorCode2(SecureToken.decode(""), 4032, catCommon);
        new ErrorCode2(SecureToken.decode(""), 4033, catCommon);
        new ErrorCode2(SecureToken.decode(""), 4034, catSeries4000);
        new ErrorCode2(SecureToken.decode(""), 4035, catSeries4000);
        new ErrorCode2(SecureToken.decode(""), 4036, catSeries4000);
        new ErrorCode2(SecureToken.decode(""), 4037, catSeries4000);
        new ErrorCode2(SecureToken.decode(""), 4038, catSeries4000);
        new ErrorCode2(SecureToken.decode(""), 4039, catSeries4000);
        new ErrorCode2(SecureToken.decode(""), 4040, catSeries4000);
        new ErrorCode2(SecureToken.decode(""), 4041, catCommon);
        new ErrorCode2(SecureToken.decode(""), 4042, catSeries4000);
        new ErrorCode2(SecureToken.decode(""), 4043, catSeries4000);
        new ErrorCode2(SecureToken.decode(""), 4044, catSeries4000);
        new ErrorCode2(SecureToken.decode(""), 4045, catSeries4000);
        new ErrorCode2(SecureToken.decode(""), 4046, catSeries4000);
        new ErrorCode2(SecureToken.decode(""), 4047, catSeries4000);
        new ErrorCode2(SecureToken.decode(""), 4048, catSeries4000);
        new ErrorCode2(SecureToken.decode(""), 4049, catSeries4000);
        new ErrorCode2(SecureToken.decode(""), 4050, catSeries4000);
        new ErrorCode2(SecureToken.decode(""), 4051, catSeries4000);
        new ErrorCode2(SecureToken.decode(""), 4052, catSeries4000);
        new ErrorCode2(SecureToken.decode(""), 4053, catSeries4000);
        new ErrorCode2(SecureToken.decode(""), 4054, catCommon);
        new ErrorCode2(SecureToken.decode(""), 4055, catCommon);
        new ErrorCode2(SecureToken.decode(""), 4056, catSeries4000);
        new ErrorCode2(SecureToken.decode(""), 4057, catSeries4000);
        new ErrorCode2(SecureToken.decode(""), 4058, catSeries4000);
        // GENERIC holds this one entry, local id 4059, reported as 104059 under SERIES_4000, so
        // callers can refer to it by name instead of by number.
        GENERIC = new ErrorCode2(SecureToken.decode(""), 4059, catSeries4000);
        new ErrorCode2(SecureToken.decode(""), 4060, catSeries4000);
        new ErrorCode2(SecureToken.decode(""), 4061, catSeries4000);
        new ErrorCode2(SecureToken.decode(""), 4062, catSeries4000);
        new ErrorCode2(SecureToken.decode(""), 4063, catSeries4000);
        new ErrorCode2(SecureToken.decode(""), 4064, catSeries4000);
        // The 5000 series uses five categories: most entries are SERIES_5000, while others are
        // MIXED, SPARSE, COMMON or SERIES_2000. The local ids skip some values here, such as 5011,
        // 5024 and 5037, so ids in a series must not be assumed to be consecutive.
        new ErrorCode2(SecureToken.decode(""), 5000, catSeries5000);
        new ErrorCode2(SecureToken.decode(""), 5001, catSeries5000);
        new ErrorCode2(SecureToken.decode(""), 5002, catSeries5000);
        new ErrorCode2(SecureToken.decode(""), 5003, catSeries5000);
        new ErrorCode2(SecureToken.decode(""), 5004, catSeries5000);
        new ErrorCode2(SecureToken.decode(""), 5005, catMixed);
        new ErrorCode2(SecureToken.decode(""), 5006, catMixed);
        new ErrorCode2(SecureToken.decode(""), 5007, catSeries5000);
        new ErrorCode2(SecureToken.decode(""), 5008, catSeries5000);
        new ErrorCode2(SecureToken.decode(""), 5009, catSparse);
        new ErrorCode2(SecureToken.decode(""), 5010, catSeries5000);
        new ErrorCode2(SecureToken.decode(""), 5012, catSeries5000);
        new ErrorCode2(SecureToken.decode(""), 5015, catSparse);
        new ErrorCode2(SecureToken.decode(""), 5017, catMixed);
        new ErrorCode2(SecureToken.decode(""), 5018, catMixed);
        new ErrorCode2(SecureToken.decode(""), 5019, catMixed);
        new ErrorCode2(SecureToken.decode(""), 5020, catSeries5000);
        new ErrorCode2(SecureToken.decode(""), 5021, catSeries5000);
        new ErrorCode2(SecureToken.decode(""), 5022, catSeries5000);
        new ErrorCode2(SecureToken.decode(""), 5023, catSeries5000);
        new ErrorCode2(SecureToken.decode(""), 5026, catSeries5000);
        new ErrorCode2(SecureToken.decode(""), 5027, catSeries5000);
        new ErrorCode2(SecureToken.decode(""), 5028, catSeries5000);
        new ErrorCode2(SecureToken.decode(""), 5029, catSeries5000);
        new ErrorCode2(SecureToken.decode(""), 5031, catSeries5000);
        new ErrorCode2(SecureToken.decode(""), 5032, catSeries5000);
        new ErrorCode2(SecureToken.decode(""), 5033, catCommon);
        new ErrorCode2(SecureToken.decode(""), 5034, catSeries5000);
        new ErrorCode2(SecureToken.decode(""), 5035, catSeries5000);
        new ErrorCode2(SecureToken.decode(""), 5036, catSeries5000);
        new ErrorCode2(SecureToken.decode(""), 5038, catSeries5000);
        new ErrorCode2(SecureToken.decode(""), 5039, catMixed);
        new ErrorCode2(SecureToken.decode(""), 5040, catSeries5000);
        new ErrorCode2(SecureToken.decode(""), 5041, catCommon);
        new ErrorCode2(SecureToken.decode(""), 5042, catSeries5000);
        new ErrorCode2(SecureToken.decode(""), 5043, catSeries5000);
        new ErrorCode2(SecureToken.decode(""), 5044, catSeries5000);
        new ErrorCode2(SecureToken.decode(""), 5045, catSeries5000);
        new ErrorCode2(SecureToken.decode(""), 5046, catSeries2000);
        new ErrorCode2(SecureToken.decode(""), 5047, catSeries2000);
        new ErrorCode2(SecureToken.decode(""), 5048, catSeries2000);
        new ErrorCode2(SecureToken.decode(""), 5049, catSeries2000);
        new ErrorCode2(SecureToken.decode(""), 5050, catSeries2000);
        new ErrorCode2(SecureToken.decode(""), 5052, catMixed);
        new ErrorCode2(SecureToken.decode(""), 5053, catMixed);
        new ErrorCode2(SecureToken.decode(""), 5054, catSeries5000);
        new ErrorCode2(SecureToken.decode(""), 5055, catMixed);
        new ErrorCode2(SecureToken.decode(""), 5056, catSeries5000);
        new ErrorCode2(SecureToken.decode(""), 5057, catSeries5000);
        new ErrorCode2(SecureToken.decode(""), 5058, catSeries5000);
        new ErrorCode2(SecureToken.decode(""), 5059, catCommon);
        new ErrorCode2(SecureToken.decode(""), 5060, catSeries5000);
        new ErrorCode2(SecureToken.decode(""), 5061, catSeries5000);
        new ErrorCode2(SecureToken.decode(""), 5062, catSeries5000);
        // 6032 is the only entry in the 6000 range and uses COMMON.
        new ErrorCode2(SecureToken.decode(""), 6032, catCommon);
        new ErrorCode2(SecureToken.decode(""), 7000, catCommon);
        new ErrorCode2(SecureToken.decode(""), 7001, catMixed);
        new ErrorCode2(SecureToken.decode(""), 7002, catCommon);
        new ErrorCode2(SecureToken.decode(""), 7003, catCommon);
        new ErrorCode2(SecureToken.decode(""), 7004, catCommon);
        new ErrorCode2(SecureToken.decode(""), 7005, catMixed);
        new ErrorCode2(SecureToken.decode(""), 7006, catCommon);
        new ErrorCode2(SecureToken.decode(""), 7007, catCommon);
        new ErrorCode2(SecureToken.decode(""), 7008, catCommon);
        // 7009 through 7017 all use SERIES_1000 even though their ids lie in the 7000 range, which
        // shows that the category is set per entry and is not derived from the id.
        new ErrorCode2(SecureToken.decode(""), 7009, catSeries1000);
        new ErrorCode2(SecureToken.decode(""), 7010, catSeries1000);
        new ErrorCode2(SecureToken.decode(""), 7011, catSeries1000);
        new ErrorCode2(SecureToken.decode(""), 7012, catSeries1000);
        new ErrorCode2(SecureToken.decode(""), 7013, catSeries1000);
        new ErrorCode2(SecureToken.decode(""), 7014, catSeries1000);
        new ErrorCode2(SecureToken.decode(""), 7015, catSeries1000);
        new ErrorCode2(SecureToken.decode(""), 7016, catSeries1000);
        new ErrorCode2(SecureToken.decode(""), 7017, catSeries1000);
        // The 8000 series is mostly COMMON, with 8005 and 8011 as MIXED. The last entry built as
        // ErrorCode2 is 8014, reported as 108014, whereas 8015 below goes straight to the base
        // constructor and so keeps its id of 8015, outside the range of every other id built here.
        new ErrorCode2(SecureToken.decode(""), 8000, catCommon);
        new ErrorCode2(SecureToken.decode(""), 8001, catCommon);
        new ErrorCode2(SecureToken.decode(""), 8002, catCommon);
        new ErrorCode2(SecureToken.decode(""), 8003, catCommon);
        new ErrorCode2(SecureToken.decode(""), 8004, catCommon);
        new ErrorCode2(SecureToken.decode(""), 8005, catMixed);
        new ErrorCode2(SecureToken.decode(""), 8006, catCommon);
        new ErrorCode2(SecureToken.decode(""), 8007, catCommon);
        new ErrorCode2(SecureToken.decode(""), 8008, catCommon);
        new ErrorCode2(SecureToken.decode(""), 8009, catCommon);
        new ErrorCode2(SecureToken.decode(""), 8010, catCommon);
        new ErrorCode2(SecureToken.decode(""), 8011, catMixed);
        new ErrorCode2(SecureToken.decode(""), 8012, catCommon);
        new ErrorCode2(SecureToken.decode(""), 8013, catCommon);
        new ErrorCode2(SecureToken.decode(""), 8014, catCommon);
        // Created as a base ErrorCode, so without the 100000 offset
        new ErrorCode(SecureToken.decode(""), 8015, catCommon);
    }

    /**
     * The field is assigned exactly once, inside the static block above. Java allows that
     * assignment before the declaration because the block only writes the field and never reads
     * it. Being static final, it cannot change after class initialization completes.
     */
    public static final ErrorCode2
            GENERIC;
}
