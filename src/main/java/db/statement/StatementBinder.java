/*
 * Holds a kind tag plus two untyped fields, source and payload, whose meaning depends on the
 * constructor used, and kind selects the branch taken in e. As a Bindable, getSql returns source
 * as the statement text, and bindTo walks payload as an argument array, dispatching each value on
 * its Java type with 1-based positions. The String constructors leave payload null, so bindTo
 * binds nothing for them.
 */
package db.statement;

import com.google.android.gms.internal.ads.ap1;
import com.google.android.gms.internal.ads.b51;
import com.google.android.gms.internal.ads.dy1;
import com.google.android.gms.internal.ads.fy1;
import com.google.android.gms.internal.ads.k41;
import com.google.android.gms.internal.ads.lf0;
import com.google.android.gms.internal.ads.uy1;
import com.google.android.gms.internal.ads.y32;
import com.google.android.gms.internal.ads.yo1;

import f3.e_2;

import java.util.Iterator;

public final class StatementBinder implements y32, Bindable {
    /**
     * The constructors set this to 0 through 3; e takes its first branch only for 1 and sends
     * every other value to the default branch.
     */
    public int kind;
    public final Object payload;
    public final Object source;

    public StatementBinder(yo1 origin, ap1 statement) {
        this.kind = 1;
        this.source = origin;
        this.payload = statement;
    }

    public StatementBinder(b51 binder, String token) {
        this.kind = 2;
        this.payload = binder;
        this.source = token;
    }

    public StatementBinder(String source, int kind) {
        this.kind = 0;
        this.source = source;
        this.payload = null;
    }
    public StatementBinder(String source) {
        this(source, 0);
    }

    /**
     * payload holds the tokenizer that tokenize calls with this instance, and source is fixed to
     * fy1.h.
     */
    public StatementBinder(uy1 tokenizer) {
        this.kind = 3;
        fy1 defaultSource = fy1.h;
        this.payload = tokenizer;
        this.source = defaultSource;
    }

    @Override
    public final void bindTo(k1.d_2 statement) {
        Object payload = this.payload;
        Object[] args = (Object[]) payload;
        if (args == null) {
            return;
        }
        // Bind positions are 1-based.
        for (int index = 0; index < args.length; index++) {
            Object arg = args[index];
            // With args {"x", 5}, "x" binds at 1 and 5 at 2.
            int position = index + 1;
            if (arg == null) {
                statement.d(position);
            } else if (arg instanceof byte[]) {
                statement.a(position, (byte[]) arg);
            } else {
                long value;
                // Float and Double both go to b, as float or double; every integral boxed type is
                // widened to long and passed to c.
                if (arg instanceof Float) {
                    statement.b(position, ((Number) arg).floatValue());
                } else if (arg instanceof Double) {
                    statement.b(position, ((Number) arg).doubleValue());
                } else {
                    if (arg instanceof Long) {
                        value = ((Number) arg).longValue();
                    } else if (arg instanceof Integer) {
                        value = ((Number) arg).intValue();
                    } else if (arg instanceof Short) {
                        value = ((Number) arg).shortValue();
                    } else if (arg instanceof Byte) {
                        value = ((Number) arg).byteValue();
                    } else if (arg instanceof String) {
                        // Strings go to e, which takes the value before the position, and continue
                        // skips the shared c call below.
                        statement.e((String) arg, position);
                        continue;
                    } else if (arg instanceof Boolean) {
                        // Booleans are bound as integers, with true as 1 and false as 0.
                        value = ((Boolean) arg).booleanValue() ? 1L : 0L;
                    } else {
                        // Any other type, such as a Character, stops binding with this exception,
                        // while positions already bound stay bound.
                        throw new IllegalArgumentException(
                                "Cannot bind " + arg + " at index " + position
                                        + " Supported types: null, byte[], float, double, long, int, short, byte,"
                                        + " string");
                    }
                    statement.c(position, value);
                }
            }
        }
    }

    public final Iterator tokenize(CharSequence text) {
        return ((uy1) this.payload).a(this, text);
    }


    @Override
    public final String getSql() {
        return (String) this.source;
    }

    @Override
    public final void e(Object value) {
        int kind = this.kind;
        Object target = this.source;
        Object payload = this.payload;
        // Kind 1 hands source and payload to the handler's G0. Any other kind sets the value's q
        // field and passes the string in source to e on the binder's j field.
        switch (kind) {
            case 1:
                lf0 handler = (lf0) value;
                yo1 origin = (yo1) target;
                ap1 statement = (ap1) payload;
                handler.G0(origin, statement);
                break;
            default:
                ((k41) value).q = true;
                b51 binder = (b51) payload;
                String token = (String) target;
                binder.j.e(token);
                break;
        }
    }

    @Override
    public final void i(Throwable error) {
    }

    /**
     * Passes an e_2 built from the delimiter to the tokenizer constructor, giving a kind 3
     * instance.
     */
    public static StatementBinder of(dy1 delimiter) {
        return new StatementBinder(new e_2(4, delimiter));
    }
}
