/*
 * Event carrying the email and password for an account registration, both kept as public fields
 * without any checking.
 */
package com.zendenix.tubymp3.event;

public class EventDialogController {

    public static class onRegisterAccount {
        public String email;
        public String password;

        public onRegisterAccount(String email,String password){
            this.email = email;
            this.password = password;
        }

    }

}
