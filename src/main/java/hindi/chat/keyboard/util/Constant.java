package hindi.chat.keyboard.util;

public class Constant {
    // Whether any activity of the app is visible.
    public static boolean foregrounded;

    public static void setForegrounded(boolean value) {
        foregrounded = value;
    }
}
