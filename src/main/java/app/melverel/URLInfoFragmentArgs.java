/*
 * Argument holder for the URL info screen, keeping the required domain and alias strings in a map.
 * fromBundle validates domain first and then alias, and throws IllegalArgumentException on an
 * absent key or a null value. equals, hashCode and toString derive from the two getters, so
 * equality means matching key presence and equal strings.
 */
package app.melverel;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

public final class URLInfoFragmentArgs {
    public final HashMap<String, Object> arguments = new HashMap<>();

    @NonNull public static URLInfoFragmentArgs fromBundle(@NonNull Bundle bundle) {
        URLInfoFragmentArgs arg = new URLInfoFragmentArgs();
        // The class loader is set before any read so the Bundle unparcels its contents with the
        // app's classes.
        bundle.setClassLoader(URLInfoFragmentArgs.class.getClassLoader());

        // Absence and a null value are checked separately so each case gets its own message.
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

        return arg;
    }

    @NonNull public final String getDomain() {
        return (String) arguments.get("domain");
    }

    @NonNull public final String getAlias() {
        return (String) arguments.get("alias");
    }

    @Override public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (object != null && getClass() == object.getClass()) {
            final URLInfoFragmentArgs that = (URLInfoFragmentArgs) object;
            // Key presence is compared first because get returns null both for an absent key and
            // for a stored null in the public map.
            if (arguments.containsKey("domain") != that.arguments.containsKey("domain")) {
                return false;
            }
            if (getDomain() != null ? !getDomain().equals(that.getDomain()) : that.getDomain() != null) {
                return false;
            }
            if (arguments.containsKey("alias") != that.arguments.containsKey("alias")) {
                return false;
            }

            return getAlias() != null ? getAlias().equals(that.getAlias()) : that.getAlias() == null;
        } else {
            return false;
        }
    }

    /**
     * Domain "a" (hash 97) with a null alias gives 31*(31*1+97)+0 = 3968.
     */
    @Override public final int hashCode() {
        int result = 1;
        result = 31 * result + (getDomain() != null ? getDomain().hashCode() : 0);
        return 31 * result + (getAlias() != null ? getAlias().hashCode() : 0);
    }

    @Override public final String toString() {
        return "URLInfoFragmentArgs{" + "domain=" + getDomain() + ", alias=" + getAlias() + '}';
    }
}
