/*
 * Holds every ability tuning value as a mutable static field that PlayerAbilityEvents reads each
 * time an ability runs, so a change takes effect on the next use without a restart. setSetting is
 * the only method here that writes them: it matches a lowercase key and clamps the value into a
 * fixed range before storing it. getAllSettingsText renders the current values for display, one
 * labelled line per setting.
 */
package project.playerabilities;

public class AbilitySettings {

    public static double DOUBLE_JUMP_HEIGHT = 0.75;
    /**
     * Cooldowns are tick counts that setCooldown in PlayerAbilityEvents adds to the current game
     * time.
     */
    public static int DOUBLE_JUMP_COOLDOWN = 8;

    public static double DASH_POWER = 1.7;
    public static double DASH_UPWARD_BOOST = 0.15;
    public static int DASH_COOLDOWN = 40;

    public static double WALL_CLIMB_SPEED = 0.24;

    public static float SUPER_PUNCH_EXTRA_DAMAGE = 12.0f;
    public static double SUPER_PUNCH_KNOCKBACK = 2.2;
    public static double SUPER_PUNCH_UPWARD_KNOCKBACK = 0.85;
    public static int SUPER_PUNCH_COOLDOWN = 100;

    public static int TELEPORT_DISTANCE = 10;
    public static int TELEPORT_COOLDOWN = 120;

    /**
     * setSetting clamps this to -10.0 through -0.1, so a positive input such as 2.0 is stored as
     * -0.1.
     */
    public static double GROUND_SLAM_SPEED = -2.2;
    public static float GROUND_SLAM_DAMAGE = 8.0f;
    public static double GROUND_SLAM_RADIUS = 5.0;
    public static double GROUND_SLAM_KNOCKBACK = 1.2;
    public static double GROUND_SLAM_UPWARD_KNOCKBACK = 0.6;
    public static int GROUND_SLAM_COOLDOWN = 100;

    /**
     * Eighteen lines joined by newlines with no trailing newline; labels differ from the
     * setSetting keys, e.g. "Super Punch Damage" shows SUPER_PUNCH_EXTRA_DAMAGE.
     */
    public static String getAllSettingsText() {
        return "Double Jump Height: " + DOUBLE_JUMP_HEIGHT + "\n"
                + "Double Jump Cooldown: " + DOUBLE_JUMP_COOLDOWN + "\n"
                + "Dash Power: " + DASH_POWER + "\n"
                + "Dash Upward Boost: " + DASH_UPWARD_BOOST + "\n"
                + "Dash Cooldown: " + DASH_COOLDOWN + "\n"
                + "Wall Climb Speed: " + WALL_CLIMB_SPEED + "\n"
                + "Super Punch Damage: " + SUPER_PUNCH_EXTRA_DAMAGE + "\n"
                + "Super Punch Knockback: " + SUPER_PUNCH_KNOCKBACK + "\n"
                + "Super Punch Upward Knockback: " + SUPER_PUNCH_UPWARD_KNOCKBACK + "\n"
                + "Super Punch Cooldown: " + SUPER_PUNCH_COOLDOWN + "\n"
                + "Teleport Distance: " + TELEPORT_DISTANCE + "\n"
                + "Teleport Cooldown: " + TELEPORT_COOLDOWN + "\n"
                + "Ground Slam Speed: " + GROUND_SLAM_SPEED + "\n"
                + "Ground Slam Damage: " + GROUND_SLAM_DAMAGE + "\n"
                + "Ground Slam Radius: " + GROUND_SLAM_RADIUS + "\n"
                + "Ground Slam Knockback: " + GROUND_SLAM_KNOCKBACK + "\n"
                + "Ground Slam Upward Knockback: " + GROUND_SLAM_UPWARD_KNOCKBACK + "\n"
                + "Ground Slam Cooldown: " + GROUND_SLAM_COOLDOWN;
    }

    /**
     * Returns false and changes nothing for an unknown key, while a null name throws from
     * toLowerCase. Keys match case-insensitively, so "DASH_POWER" and "dash_power" both set
     * DASH_POWER.
     */
    public static boolean setSetting(String name, double value) {
        switch (name.toLowerCase()) {
            case "double_jump_height" -> DOUBLE_JUMP_HEIGHT = clamp(value, 0.2, 3.0);
            // Integer settings are clamped first and then cast, which truncates toward zero: 7.9
            // becomes 7, and 500 becomes 400 here.
            case "double_jump_cooldown" -> DOUBLE_JUMP_COOLDOWN = (int) clamp(value, 0, 400);

            case "dash_power" -> DASH_POWER = clamp(value, 0.1, 10.0);
            case "dash_upward_boost" -> DASH_UPWARD_BOOST = clamp(value, 0.0, 3.0);
            case "dash_cooldown" -> DASH_COOLDOWN = (int) clamp(value, 0, 600);

            case "wall_climb_speed" -> WALL_CLIMB_SPEED = clamp(value, 0.05, 2.0);

            case "super_punch_damage" -> SUPER_PUNCH_EXTRA_DAMAGE = (float) clamp(value, 0.0, 100.0);
            case "super_punch_knockback" -> SUPER_PUNCH_KNOCKBACK = clamp(value, 0.0, 10.0);
            case "super_punch_upward_knockback" -> SUPER_PUNCH_UPWARD_KNOCKBACK = clamp(value, 0.0, 5.0);
            case "super_punch_cooldown" -> SUPER_PUNCH_COOLDOWN = (int) clamp(value, 0, 1000);

            case "teleport_distance" -> TELEPORT_DISTANCE = (int) clamp(value, 1, 100);
            case "teleport_cooldown" -> TELEPORT_COOLDOWN = (int) clamp(value, 0, 1000);

            case "ground_slam_speed" -> GROUND_SLAM_SPEED = clamp(value, -10.0, -0.1);
            case "ground_slam_damage" -> GROUND_SLAM_DAMAGE = (float) clamp(value, 0.0, 100.0);
            case "ground_slam_radius" -> GROUND_SLAM_RADIUS = clamp(value, 1.0, 30.0);
            case "ground_slam_knockback" -> GROUND_SLAM_KNOCKBACK = clamp(value, 0.0, 10.0);
            case "ground_slam_upward_knockback" -> GROUND_SLAM_UPWARD_KNOCKBACK = clamp(value, 0.0, 5.0);
            case "ground_slam_cooldown" -> GROUND_SLAM_COOLDOWN = (int) clamp(value, 0, 1000);

            default -> {
                return false;
            }
        }

        return true;
    }

    /**
     * Math.min caps the value at max, then Math.max lifts it to min: clamp(5.0, 0.2, 3.0) gives
     * 3.0 and clamp(0.0, 0.2, 3.0) gives 0.2.
     */
    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }
}
