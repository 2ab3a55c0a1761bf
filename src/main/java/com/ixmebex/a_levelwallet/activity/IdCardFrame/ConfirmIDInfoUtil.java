/*
 * Passes ID card text back unchanged, and isConfirm accepts every input by returning true.
 */
package com.ixmebex.a_levelwallet.activity.IdCardFrame;

public class ConfirmIDInfoUtil {

    public String confirm(String idcardinfo){
        return  idcardinfo;
    }
    public boolean isConfirm(String idcardinfo){
        return true;
    }
}
