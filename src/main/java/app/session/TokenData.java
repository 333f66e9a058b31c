/*
 * Value object for a named token: a name, an attribute map, a version number and raw bytes. equals
 * and hashCode both use all four fields, comparing the byte array by content, so equal objects
 * hash alike. The constructor keeps the given map and array without copying them.
 */
package app.session;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Map;

public final class TokenData {
    public TokenData(String name, Map attributes, int version, byte[] data) {
        this.name = name;
        this.attributes = attributes;
        this.version = version;
        this.data = data;
    }

    public final String name;
    public final Map attributes;
    public final int version;
    public final byte[] data;


    /**
     * Decodes the bytes with the charset named by charsetName, which is set at class load;
     * Charset.forName throws if that name is unsupported.
     */
    public final String dataAsString() {
        Charset charset = Charset.forName(charsetName);
        return new String(this.data, charset);
    }

    @Override 
    public final boolean equals(Object object) {
        if (object == this) return true;
        if (!(object instanceof TokenData)) return false;

        TokenData that = (TokenData) object;
        if (this.version != that.version) return false;

        String thisName = this.name;
        String thatName = that.name;
        if (thisName == null ? thatName != null : !thisName.equals(thatName)) 
            return false;

        Map thisAttrs = this.attributes;
        Map thatAttrs = that.attributes;
        if (thisAttrs == null ? thatAttrs != null : !thisAttrs.equals(thatAttrs)) 
            return false;

        // Arrays.equals treats two null arrays as equal and compares non-null arrays element by
        // element.
        if (!Arrays.equals(this.data, that.data)) return false;
        return true;
    }

    @Override 
    public final int hashCode() {
        // Combines the fields with multiplier 59, using 43 for a null name or attribute map. For
        // version 2 with name, attributes and data all null: ((1*59+2)*59+43)*59+43 = 214921, then
        // 214921*59 + 0 for the null array gives 12680339.
        int hash = 1;
        hash = hash * 59 + version;

        String name = this.name;
        hash = hash * 59 + (name == null ? 43 : name.hashCode());

        Map attributes = this.attributes;
        hash = hash * 59 + (attributes == null ? 43 : attributes.hashCode());
        hash = hash * 59 + Arrays.hashCode(this.data);
        return hash;
    }

    @Override 
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(nameLabel);
        builder.append(this.name);
        builder.append(attributesLabel);
        builder.append(this.attributes);
        builder.append(versionLabel);
        builder.append(this.version);
        builder.append(dataLabel);
        builder.append(Arrays.toString(this.data));
        builder.append("");
        return builder.toString();
    }

    /**
     * Fills the charset name and toString labels; the static block runs this once at class load.
     */
    public static void initLabels(boolean reinit) {
        if (reinit) {
            initLabels(false);
        }

        charsetName = StringDecoder.decode("");
        attributesLabel = StringDecoder.decode("");
        versionLabel = StringDecoder.decode("");
        nameLabel = StringDecoder.decode("");
        dataLabel = StringDecoder.decode("");
    }

    static {
        initLabels(false);
    }

    static String dataLabel;
    static String versionLabel;
    static String nameLabel;
    static String charsetName;
    static String attributesLabel;
}
