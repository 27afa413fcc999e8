package ir.rallevan.kiyapakhshalborz.Model;

/**
 * An uploaded document: madrak is its type (an index into Globals.itemTypes), m_status 0 pending,
 * 1 approved, other rejected, and type 1 an image file (other types are PDF).
 */
public class Madrak {
    /**
     * madrak must lie within 0 to 4, the indexes of Globals.itemTypes.
     */
    private int madrak, m_status, type;
    /**
     * access_date is shown with the approved or rejected status; it is empty while pending.
     */
    private String upload_date, access_date, file;

    public Madrak(int madrak, String upload_date, int m_status, String access_date, int type, String file) {
        this.madrak = madrak;
        this.upload_date = upload_date;
        this.m_status = m_status;
        this.access_date = access_date;
        this.type = type;
        this.file = file;
    }

    public int getMadrak() {
        return madrak;
    }

    public String getUpload_date() {
        return upload_date;
    }

    public int getM_status() {
        return m_status;
    }

    public String getAccess_date() {
        return access_date;
    }

    public int getType() {
        return type;
    }

    public String getFile() {
        return file;
    }
}
