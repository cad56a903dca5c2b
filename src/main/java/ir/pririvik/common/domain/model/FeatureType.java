/*
 * Lists feature types, each with a numeric code. Gson writes and reads each constant as the string
 * form of its code, for example "100" for SD_ONLY_ON_APP_SPECIFIC, while getValue returns the same
 * number as an int.
 */
package ir.pririvik.common.domain.model;

import com.google.gson.annotations.SerializedName;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import androidx.annotation.Keep;
import org.jetbrains.annotations.NotNull;

@Keep
public enum FeatureType {
    @SerializedName("1")
    TEACHER_LIST(1),
    @SerializedName("100")
    SD_ONLY_ON_APP_SPECIFIC(100),
    @SerializedName("101")
    SEND_STORAGE_LOGS(101)
    ;

    /**
     * Built once from values() and shared by every call to getEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    FeatureType(int value){
        this.value = value;
    }

    @NotNull
    public static EnumEntries<FeatureType> getEntries(){
        return $ENTRIES;
    }

    public final int getValue(){
        return value;


    }

}
