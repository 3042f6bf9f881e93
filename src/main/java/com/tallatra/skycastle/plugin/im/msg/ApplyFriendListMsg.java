/*
 * Carries a list of friend-request entries through an Android Parcel. writeToParcel hands the list
 * to writeTypedList. The protected constructor rebuilds it with createTypedArrayList and
 * EntryBean.CREATOR, and each entry writes and reads its seven fields in one fixed order. Adding
 * or moving a field needs matching edits in both writeToParcel and the Parcel constructor, or the
 * values will land in the wrong fields.
 */
package com.tallatra.skycastle.plugin.im.msg;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 请求好友列表
 */
public class ApplyFriendListMsg implements Parcelable {

    public List<EntryBean> entry;

    protected ApplyFriendListMsg(Parcel in) {
        // Returns a new list, or null when writeTypedList was given a null list.
        entry = in.createTypedArrayList(EntryBean.CREATOR);
    }

    @Override
    public String toString() {
        return "FirendListMsg{" +
                "entry=" + entry +
                '}';
    }

    /**
     * Used by the Android runtime to rebuild instances, because the only constructor is protected
     * and reads from a Parcel.
     */
    public static final Creator<ApplyFriendListMsg> CREATOR = new Creator<ApplyFriendListMsg>() {
        @Override
        public ApplyFriendListMsg createFromParcel(Parcel in) {
            return new ApplyFriendListMsg(in);
        }

        @Override
        public ApplyFriendListMsg[] newArray(int size) {
            return new ApplyFriendListMsg[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element is written through EntryBean.writeToParcel, and a null list reads back as
        // null.
        dest.writeTypedList(entry);
    }

    public static class EntryBean implements Parcelable {
        /**
         * status : 0
         * updateDt : 0
         * fromReadStatus : true
         * toReadStatus : false
         */

        public String fromUid;
        public String toUid;
        public String reason;
        public int status;
        public String updateDt;
        public boolean fromReadStatus;
        public boolean toReadStatus;

        /**
         * Reads in the order writeToParcel writes: three strings, the status int, the updateDt
         * string, then two flag bytes.
         */
        protected EntryBean(Parcel in) {
            fromUid = in.readString();
            toUid = in.readString();
            reason = in.readString();
            status = in.readInt();
            updateDt = in.readString();
            // Booleans travel as one byte, and any nonzero byte reads back as true.
            fromReadStatus = in.readByte() != 0;
            toReadStatus = in.readByte() != 0;
        }

        @Override
        public String toString() {
            return "EntryBean{" +
                    "fromUid='" + fromUid + '\'' +
                    ", toUid='" + toUid + '\'' +
                    ", reason='" + reason + '\'' +
                    ", status=" + status +
                    ", updateDt='" + updateDt + '\'' +
                    ", fromReadStatus=" + fromReadStatus +
                    ", toReadStatus=" + toReadStatus +
                    '}';
        }

        /**
         * Passed to createTypedArrayList by the outer class to rebuild each entry.
         */
        public static final Creator<EntryBean> CREATOR = new Creator<EntryBean>() {
            @Override
            public EntryBean createFromParcel(Parcel in) {
                return new EntryBean(in);
            }

            @Override
            public EntryBean[] newArray(int size) {
                return new EntryBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(fromUid);
            dest.writeString(toUid);
            dest.writeString(reason);
            dest.writeInt(status);
            dest.writeString(updateDt);
            // Written as 1 or 0 to match the != 0 check in the Parcel constructor.
            dest.writeByte((byte) (fromReadStatus ? 1 : 0));
            dest.writeByte((byte) (toReadStatus ? 1 : 0));
        }
    }
}
