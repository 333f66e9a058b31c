/*
 * Holds an immutable pair of counts, unlocked and total, with value equality over both fields. It
 * also has a static string decoder that builds a shared key table on first use and XORs each input
 * character with the key at the same index.
 */
package com.netflix.games.progression.achievements.uiInfra.api.models;

import util.StringBuilderUtil;

public final class AchievementCount {

    public static char[] decodeTable;

    public final int unlocked;
    public final int total;

    public AchievementCount(int unlocked, int total) {
        this.unlocked = unlocked;
        this.total = total;
    }

    // Decodes an obfuscated string by XOR-ing it with a generated key table.
    public static String decode(String s) {
        char[] keyValue;
        // The table is built once and cached in decodeTable. Every entry lies in 0..62 because
        // seed is reduced mod 63, e.g. j=0 gives (3 + 3 + 116) % 63 = 59. Concurrent first calls
        // would each build an identical table.
        if (decodeTable == null) {
            keyValue = new char[Short.MAX_VALUE];
            int seed = 3;
            for (int j = 0; j < Short.MAX_VALUE; j++) {
                seed = (seed + (seed ^ j) + 116) % 63;
                keyValue[j] = (char) seed;
            }
            decodeTable = keyValue;
        }
        keyValue = decodeTable;
        char[] chars = new char[s.length()];
        char[] input = s.toCharArray();
        // chars starts all zero, so each output char is just input[i] XOR key[i]. Inputs longer
        // than 32767 chars run past the table and throw.
        for (int i = 0; i < s.length(); i++) {
            chars[i] = (char) (chars[i] + (input[i] ^ keyValue[i]));
        }
        return new String(chars);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AchievementCount(unlocked=");
        sb.append(this.unlocked);
        sb.append(", total=");
        return StringBuilderUtil.appendAndBuild(sb, this.total, ')');
    }

    @Override
    public final int hashCode() {
        // Combines as 31 * unlocked + total, e.g. unlocked=3, total=10 gives 103. This keeps it
        // consistent with equals, which compares the same two fields.
        int result = Integer.hashCode(this.unlocked) * 31;
        int i = this.total;
        return result + Integer.hashCode(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AchievementCount)) {
            return false;
        }
        AchievementCount achievementCount = (AchievementCount) obj;
        if (this.unlocked != achievementCount.unlocked) {
            return false;
        }
        if (this.total != achievementCount.total) {
            return false;
        }
        return true;
    }
}
