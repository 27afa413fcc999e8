package ir.rallevan.kiyapakhshalborz.myClasses;

/**
 * Values shared by the whole app.
 */
public class Globals {
    /** The names of the document types, indexed by Madrak.getMadrak(). */
    public static String[] itemTypes = {"کارت ملی", "جواز کسب", "اجاره نامه", "سند مالکیت", "سایر مدارک"};
}
