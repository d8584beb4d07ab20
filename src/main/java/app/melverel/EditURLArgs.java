/*
 * Argument holder for the URL editing screen. fromBundle copies the three required strings
 * longURL, alias and domain from a Bundle into the arguments map, and throws
 * IllegalArgumentException when any key is absent or holds null. The getters cast the map entries
 * back to String. equals, hashCode and toString are built from the same three getters, so two
 * instances with equal strings compare equal and share a hash.
 */
package app.melverel;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class EditURLArgs {
    public final HashMap<String, Object> arguments = new HashMap<>();

    @NonNull public static EditURLArgs fromBundle(@NonNull Bundle bundle) {
        EditURLArgs arg = new EditURLArgs();
        // The class loader is set before any read so the Bundle unparcels its contents with the
        // app's classes.
        bundle.setClassLoader(EditURLArgs.class.getClassLoader());
        // Keys are checked in the order longURL, alias, domain, so a bundle missing several keys
        // reports longURL first. The containsKey test is separate from the null test, so a present
        // key with a null value gets a different message from an absent key.
        if(bundle.containsKey("longURL")) {
            final var longURL = bundle.getString("longURL");
            if (longURL == null) {
                throw new IllegalArgumentException("Argument \"longURL\" is marked as non-null but was passed a null value.");
            }
            arg.arguments.put("longURL", longURL);
        } else {
            throw new IllegalArgumentException("Required argument \"longURL\" is missing and does not have an android:defaultValue");
        }

        if (bundle.containsKey("alias")) {
            final var alias = bundle.getString("alias");
            if (alias == null) {
                throw new IllegalArgumentException("Argument \"alias\" is marked as non-null but was passed a null value.");
            } else {
                arg.arguments.put("alias", alias);
            }
        } else {
            throw new IllegalArgumentException("Required argument \"alias\" is missing and does not have an android:defaultValue");
        }

        if (bundle.containsKey("domain")) {
            final var domain = bundle.getString("domain");
            if (domain == null) {
                throw new IllegalArgumentException("Argument \"domain\" is marked as non-null but was passed a null value.");
            } else {
                arg.arguments.put("domain", domain);
            }
        } else {
            throw new IllegalArgumentException("Required argument \"domain\" is missing and does not have an android:defaultValue");
        }

        return arg;
    }

    @NonNull public final String getLongURL() {
        return (String) arguments.get("longURL");
    }

    public final String getAlias() {
        return (String) arguments.get("alias");
    }

    @NonNull public final String getDomain() {
        return (String) arguments.get("domain");
    }

    @Override public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && getClass() == object.getClass()) {
            final EditURLArgs that = (EditURLArgs) object;
            // Key presence is compared before the value because get returns null both for an
            // absent key and for a stored null; the public map can hold either.
            if (arguments.containsKey("longURL") != that.arguments.containsKey("longURL")) {
                return false;
            }
            if (getLongURL() != null ? !getLongURL().equals(that.getLongURL()) : that.getLongURL() != null) {
                return false;
            }
            if (arguments.containsKey("alias") != that.arguments.containsKey("alias")) {
                return false;
            }
            if (getAlias() != null ? !getAlias().equals(that.getAlias()) : that.getAlias() != null) {
                return false;
            }
            if (arguments.containsKey("domain") != that.arguments.containsKey("domain")) {
                return false;
            }

            return getDomain() != null ? getDomain().equals(that.getDomain()) : that.getDomain() == null;
        } else {
            return false;
        }
    }

    /**
     * 31-multiplier combination over the three getters. With all three null the result is
     * 31*(31*(31*1+0)+0)+0 = 29791.
     */
    @Override public final int hashCode() {
        int result = 1;
        result = 31 * result + (getLongURL() != null ? getLongURL().hashCode() : 0);
        result = 31 * result + (getAlias() != null ? getAlias().hashCode() : 0);
        return 31 * result + (getDomain() != null ? getDomain().hashCode() : 0);
    }

    @Override public final String toString() {
        return "EditURLArgs{" + "longURL=" + getLongURL() + ", alias=" + getAlias() + ", domain=" + getDomain() + '}';
    }
}
