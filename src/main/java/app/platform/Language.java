/*
 * Lists the supported UI languages and maps each one to its EULA and privacy policy addresses.
 */
package app.platform;

import kotlin.NoWhenBranchMatchedException;

public enum Language {

    English, Japanese;

    public static final Language[] getAll(){
        return new Language[]{English, Japanese};
    }

    public final String getEulaUrl() {
        switch (this) {
            // Each language maps to its own EULA page.
            case English -> { return "https://docs.vendor.example/en/eula.html";}
            case Japanese -> { return "https://docs.vendor.example/ja/eula.html";}
        }
        throw new NoWhenBranchMatchedException();
    }

    public final String getPrivacyPolicyUrl() {
        switch (this) {
            // Both constants fall into this shared case and return the same privacy policy
            // address.
            case English,  Japanese -> {
                 return "https://docs.vendor.example/en/privacy.html";
            }
        }
        throw new NoWhenBranchMatchedException();
    }
}
