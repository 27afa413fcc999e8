/*
 * Carries one album image between screens inside an intent. writeToParcel writes id, img and the
 * selected flag in that order, and the Parcel constructor reads them back in the same order, so
 * the three must change together. The album screen sends the list this way, and the zoom screen
 * sets and reads the flag.
 */
package ir.rallevan.kiyapakhshalborz.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One album image of a product; selecte marks the one shown large.
 */
public class PAlbum implements Parcelable {
    private String id, img;
    private boolean selecte;

    public PAlbum(String id, String img) {
        this.id = id;
        this.img = img;
    }

    protected PAlbum(Parcel in) {
        id = in.readString();
        img = in.readString();
        // Read back as nonzero, matching the single byte that writeToParcel stores.
        selecte = in.readByte() != 0;
    }

    public static final Creator<PAlbum> CREATOR = new Creator<PAlbum>() {
        @Override
        public PAlbum createFromParcel(Parcel in) {
            return new PAlbum(in);
        }

        @Override
        public PAlbum[] newArray(int size) {
            return new PAlbum[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(img);
        dest.writeByte((byte) (selecte ? 1 : 0));
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public boolean isSelecte() {
        return selecte;
    }

    public void setSelecte(boolean selecte) {
        this.selecte = selecte;
    }
}
