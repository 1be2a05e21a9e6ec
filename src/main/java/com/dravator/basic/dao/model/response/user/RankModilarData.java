/*
 * Parcels a display name, an int id and a list of nested CottagesBean entries field by field. The
 * Parcel constructor must read in exactly the order writeToParcel writes: string, int, typed list;
 * for the nested bean, long then string. The list goes out with writeTypedList and is rebuilt
 * through CottagesBean.CREATOR, so each cottage uses its own writeToParcel and constructor.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A rank module (street) and the cottages (communities) that can be bound under it. Passed between
 * screens as the "KEY_DATA" extra.
 */
public class RankModilarData implements Parcelable {

    private String displayName;
    private int id;
    private List<RankModilarData.CottagesBean> modilarrankCottageVos;

    public RankModilarData() {
    }

    protected RankModilarData(Parcel in) {
        displayName = in.readString();
        id = in.readInt();
        // createTypedArrayList pairs with writeTypedList; a null list written there comes back as
        // null rather than empty.
        modilarrankCottageVos = in.createTypedArrayList(CottagesBean.CREATOR);
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getId() {
        return id;
    }

    public List<RankModilarData.CottagesBean> getModilarrankCottageVos() {
        return modilarrankCottageVos;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayName);
        dest.writeInt(id);
        dest.writeTypedList(modilarrankCottageVos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild the object; it delegates to
     * the protected Parcel constructor.
     */
    public static final Creator<RankModilarData> CREATOR = new Creator<RankModilarData>() {
        @Override
        public RankModilarData createFromParcel(Parcel in) {
            return new RankModilarData(in);
        }

        @Override
        public RankModilarData[] newArray(int size) {
            return new RankModilarData[size];
        }
    };

    public static class CottagesBean implements Parcelable {

        /**
         * The cottage id is a long while the module id is an int, so they use writeLong and
         * writeInt and the two calls must not be swapped.
         */
        private long id;
        private String title;

        public CottagesBean() {
        }

        protected CottagesBean(Parcel in) {
            id = in.readLong();
            title = in.readString();
        }

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeString(title);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CottagesBean> CREATOR = new Creator<CottagesBean>() {
            @Override
            public CottagesBean createFromParcel(Parcel in) {
                return new CottagesBean(in);
            }

            @Override
            public CottagesBean[] newArray(int size) {
                return new CottagesBean[size];
            }
        };
    }
}
