/*
 * Lazily created singleton that hands out the quotes service singleton. A static synchronized
 * method locks on the class object, as the inner block does, so one instance is created.
 */
package com.welmetor.gbapk.progbversion.latestgb.StylishFont.utils;

public class GBWTSUP_DataManager {

    private GBWTSUP_DataManager(){
    }

    private static GBWTSUP_DataManager sInstance;

    public synchronized static GBWTSUP_DataManager getInstance() {
        synchronized (GBWTSUP_DataManager.class){
            if (sInstance == null){
                sInstance = new GBWTSUP_DataManager();
            }
            return sInstance;
        }
    }

    public GBWTSUP_QuotesService getMovieService(){
        return GBWTSUP_QuotesService.getInstance();
    }
}
