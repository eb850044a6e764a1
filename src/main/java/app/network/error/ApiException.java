/*
 * An IOException subtype with no members of its own, so IOException catch blocks also catch it.
 */
package app.network.error;

import java.io.IOException;

public final class ApiException extends IOException {
}
