package text;

/**
 * Declares no members of its own.
 */
public class AppBase {
}
