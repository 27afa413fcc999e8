/*
 * Holds one front-page banner's id, image path and title, fixed at construction; ListsTest shows a
 * tap sending the id as "bnr" and the title on.
 */
package ir.rallevan.kiyapakhshalborz.Model;

/**
 * A banner of the shop's front page.
 */
public class Banner {
    private String bnrId, bnrimg, bnrtitle;

    public Banner(String bnrId, String bnrimg, String bnrtitle) {
        this.bnrId = bnrId;
        this.bnrimg = bnrimg;
        this.bnrtitle = bnrtitle;
    }

    public String getBnrId() {
        return bnrId;
    }

    public String getBnrimg() {
        return bnrimg;
    }

    public String getBnrtitle() {
        return bnrtitle;
    }
}
