package text;

import compat.BaseSupport;

/**
 * Declares no members of its own; behaves exactly as BaseSupport.
 */
public class AppBase extends BaseSupport {
}
