package ir.pririvik.learniaad.domain.model;

import unnamed.k04;
import unnamed.lr3;
import unnamed.nf1;
import unnamed.pf1;
import unnamed.qz3;
import unnamed.r45;
import unnamed.zt0;
import unnamed.zy3;

@lr3
public enum NativeType {
    /**
     * The r45 values match the fromInteger and toInteger numbering, None 0 through
     * BottomRightSticky 4.
     */
    @r45("0")
    None,
    @r45("1")
    Post,
    @r45("2")
    ContentList,
    @r45("3")
    TopLeftSticky,
    @r45("4")
    BottomRightSticky;

    private static final nf1<NativeType> entries = pf1.a(NativeType.values());

    @qz3
    public static nf1<NativeType> getEntries() {
        return entries;
    }

    @qz3
    public static final Companion Companion = new Companion(null);

    @lr3
    public static final class Companion {
        private Companion() {
        }

        public Companion(zt0 marker) {
            this();
        }

        @qz3
        public final NativeType fromInteger(int i) {
            switch (i) {
                case 0 -> {
                    return NativeType.None;
                }
                case 1 -> {
                    return NativeType.Post;
                }
                case 2 -> {
                    return NativeType.ContentList;
                }
                case 3 -> {
                    return NativeType.TopLeftSticky;
                }
                case 4 -> {
                    return NativeType.BottomRightSticky;
                }
                // Unknown numbers fall back to Post, not None. For example, fromInteger(-1) gives
                // Post, which toInteger turns into 1.
                default -> {
                    return NativeType.Post;
                }
            }
        }

        public final int toInteger(@k04 NativeType nativeType) {
            return switch (nativeType) {
                // Null also maps to Post's 1, so a missing type and Post look the same once
                // converted. Without this case the switch would throw NullPointerException.
                case null -> 1;
                case None -> 0;
                case Post -> 1;
                case ContentList -> 2;
                case TopLeftSticky -> 3;
                case BottomRightSticky -> 4;
            };
        }
    }

    @Override
    public @qz3
    String toString() {
        switch (this) {
            case None -> {
                return "None";
            }
            case Post -> {
                return "Post";
            }
            case ContentList -> {
                return "ContentList";
            }
            case TopLeftSticky -> {
                return "TopLeftSticky";
            }
            case BottomRightSticky -> {
                return "BottomRightSticky";
            }
            // Never reached for this enum's values, as each constant has its own case above.
            default -> throw new zy3();
        }
    }
}
