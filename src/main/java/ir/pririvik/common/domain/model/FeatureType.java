package ir.pririvik.common.domain.model;

import unnamed.ApiValue;
import unnamed.EnumEntriesFactory;
import unnamed.EnumList;
import unnamed.Keep;
import unnamed.NotNull;

@Keep
public enum FeatureType {
    /**
     * Each ApiValue string repeats the constructor's number, so change the two together.
     */
    @ApiValue("1")
    TEACHER_LIST(1),
    @ApiValue("100")
    SD_ONLY_ON_APP_SPECIFIC(100),
    @ApiValue("101")
    SEND_STORAGE_LOGS(101)
    ;

    private static final EnumList $ENTRIES = EnumEntriesFactory.entriesOf(values());
    private final int value;

    FeatureType(int value){
        this.value = value;
    }

    @NotNull
    public static EnumList<FeatureType> getEntries(){
        return $ENTRIES;
    }

    public final int getValue(){
        return value;


    }

}
