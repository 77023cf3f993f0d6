// Stand-in for the Facebook SDK's AccessToken: only a type the app's code casts to.
package com.facebook;

public final class AccessToken {
}
