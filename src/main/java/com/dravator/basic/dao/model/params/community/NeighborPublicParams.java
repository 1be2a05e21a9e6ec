/*
 * CommonParams plus a list of file paths kept outside the inherited parameters, set and read only
 * through its own setter and getter.
 */
package com.dravator.basic.dao.model.params.community;

import android.os.Parcel;

import java.util.List;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;

public class NeighborPublicParams extends CommonParams {

    /** Paths of the files to upload; sent as file parts, not as form fields. */
    private List<String> files;


    public NeighborPublicParams() {
    }

    /**
     * files is neither written nor read here, so after unparceling getFiles returns null.
     */
    protected NeighborPublicParams(Parcel in) {
        super(in);
    }

    public static final Creator<NeighborPublicParams> CREATOR = new Creator<NeighborPublicParams>() {
        @Override
        public NeighborPublicParams createFromParcel(Parcel in) {
            return new NeighborPublicParams(in);
        }

        @Override
        public NeighborPublicParams[] newArray(int size) {
            return new NeighborPublicParams[size];
        }
    };

    public List<String> getFiles() {
        return files;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getFiles.
     */
    public void setFiles(List<String> files) {
        this.files = files;
    }
}
