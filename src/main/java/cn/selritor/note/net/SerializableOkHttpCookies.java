/*
 * Wraps an OkHttp Cookie so it can go through Java serialization, because Cookie itself cannot.
 * writeObject writes the cookie's fields one by one in a fixed order, and readObject reads them
 * back in that order and rebuilds a new Cookie. Both Cookie fields are transient, so after
 * deserialization the constructor's field is null and getCookies returns the rebuilt cookie
 * instead.
 */
package cn.selritor.note.net;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class SerializableOkHttpCookies implements Serializable {
    private static final long serialVersionUID = 1L;

    private transient final Cookie cookies;
    private transient Cookie clientCookies;

    public SerializableOkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }

    /**
     * Returns the rebuilt cookie when there is one, otherwise the cookie given to the constructor.
     */
    public Cookie getCookies() {
        Cookie bestCookies = cookies;
        if (clientCookies != null) {
            bestCookies = clientCookies;
        }
        return bestCookies;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookies.name());
        out.writeObject(cookies.value());
        out.writeLong(cookies.expiresAt());
        out.writeObject(cookies.domain());
        out.writeObject(cookies.path());
        out.writeBoolean(cookies.secure());
        out.writeBoolean(cookies.httpOnly());
        out.writeBoolean(cookies.hostOnly());
        out.writeBoolean(cookies.persistent());
    }

    /**
     * Reads must follow exactly the order writeObject used, so a change to one side has to be
     * matched on the other.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        // the persistent flag is read but not restored
        in.readBoolean();

        Cookie.Builder builder = new Cookie.Builder().name(name).value(value).expiresAt(expiresAt);
        // A host-only cookie is rebuilt with hostOnlyDomain so that it still matches only its
        // exact host.
        if (hostOnly) {
            builder.hostOnlyDomain(domain);
        } else {
            builder.domain(domain);
        }

        builder.path(path);

        if (secure) {
            builder.secure();
        }

        if (httpOnly) {
            builder.httpOnly();
        }

        clientCookies = builder.build();
    }

}
