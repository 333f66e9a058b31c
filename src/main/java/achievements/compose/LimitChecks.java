/*
 * Answers two checks for a section: whether its item count is still under its limit, and whether a
 * footer type is given.
 */
package achievements.compose;

import java.util.List;

import s5.ObjectTypeRefTheta;
import s5.SectionMeta;

public abstract class  LimitChecks
{
    public static final boolean isBelowLimit(ObjectTypeRefTheta ref)
    {
        int counter;
        SectionMeta meta;
        List items;
        int limit;
        if ((ref == null || (meta = ref.getSectionMeta()) == null) || (items = meta.items) == null)
            counter = 0;
        else
            counter = items.size();
        if ( ref == null || (meta = ref.getSectionMeta()) == null )
            limit = 0;
        else
            limit = meta.limit;
        // A null ref or meta gives 0 < 0, which is false. A null item list with a positive limit
        // still gives true, and 3 items against a limit of 5 also gives true.
        return counter < limit;
    }

    /** True when the section's footer names its type; a footer without one is not drawn. */
    public static final boolean isSupported(String footerType)
    {
        return footerType != null;
    }
}
