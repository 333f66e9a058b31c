/*
 * Extends Java's primitive spliterator for short values with adapters for boxed Short consumers
 * and a default skip.
 */
package it.unimi.dsi.fastutil.shorts;

import com.unity3d.player.UnityPlayerActivity;

import java.util.Spliterator;
import java.util.function.Consumer;

public interface ShortSpliterator extends Spliterator.OfPrimitive<Short, ShortConsumer, ShortSpliterator> {
    @Override
    @Deprecated
    default void forEachRemaining(Consumer<? super Short> action) {
        // A ShortConsumer is passed through unchanged; any other Consumer is wrapped so each short
        // is boxed on the way to it.
        forEachRemaining(action instanceof ShortConsumer ? (ShortConsumer) action : (ShortConsumer) action::accept);
    }

    @Override
    default ShortComparator getComparator() {
        throw new IllegalStateException();
    }

    default long skip(long n) {
        if (n >= 0) {
            long remaining = n;
            while (true) {
                long current = remaining;
                remaining = current - 1;
                if (current != 0) {
                    if (!tryAdvance((ShortConsumer) unused -> {})) {
                        break;
                    }
                } else {
                    break;
                }
            }
            // remaining ends one below the count still left to skip, hence the -1. Skipping 5 with
            // only one element left advances once, stops at remaining 3 and returns 5 - 3 - 1 = 1;
            // n = 0 returns 0.
            return (n - remaining) - 1;
        }
        throw new IllegalArgumentException(UnityPlayerActivity.adjustValue("2F020A14030409115203051E154E0302451C011E03040900130C040B4A4D") + n);
    }

    @Override
    @Deprecated
    default boolean tryAdvance(Consumer<? super Short> action) {
        return tryAdvance(action instanceof ShortConsumer ? (ShortConsumer) action : (ShortConsumer) action::accept);
    }

    @Override
    ShortSpliterator trySplit();
}
