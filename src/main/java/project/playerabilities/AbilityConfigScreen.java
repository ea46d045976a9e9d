/*
 * A client screen that lists ability settings in fifteen scrolling rows, each with a label and a
 * minus and a plus button that step the value by a fixed amount. A step reads the current value
 * from AbilitySettings, writes the new value locally, and sends it to the server in an
 * AbilityConfigPacket. Labels and buttons both take their positions from getRowY and use the same
 * visible band, so they scroll and hide together. Scrolling changes only scrollAmount and then
 * moves the existing buttons rather than rebuilding them.
 */
package project.playerabilities;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.network.PacketDistributor;

public class AbilityConfigScreen extends Screen {
    private int leftX;
    private int topY;

    /**
     * The number of pixels the content is shifted up. The scroll handler keeps it between 0 and
     * its computed maximum, and init does not reset it, so the position survives a re-init.
     */
    private double scrollAmount = 0;

    private static final int ROW_HEIGHT = 24;
    /**
     * Must equal the number of rows added in init. repositionButtons walks this many button pairs,
     * and the scroll limit uses it to compute content height.
     */
    private static final int TOTAL_ROWS = 15;

    public AbilityConfigScreen() {
        super(Component.m_237113_("Nimbus's Player Abilities Config"));
    }

    @Override
    protected void m_7856_() {
        this.m_169413_();

        // Must be set before any addSettingButtons call, because each button's x is fixed at
        // creation. For example, a width of 400 gives leftX 45, which puts the minus button at x
        // 255 and the plus button at x 295.
        this.leftX = this.f_96543_ / 2 - 155;
        this.topY = 40;

        // The row order here must match the drawSetting calls in the render method, or labels and
        // buttons would land on different rows.
        addSettingButtons(0, "double_jump_height", 0.1);
        addSettingButtons(1, "double_jump_cooldown", 5.0);

        addSettingButtons(2, "dash_power", 0.1);
        addSettingButtons(3, "dash_upward_boost", 0.05);
        addSettingButtons(4, "dash_cooldown", 5.0);

        addSettingButtons(5, "wall_climb_speed", 0.05);

        addSettingButtons(6, "super_punch_damage", 1.0);
        addSettingButtons(7, "super_punch_knockback", 0.25);
        addSettingButtons(8, "super_punch_upward_knockback", 0.1);
        addSettingButtons(9, "super_punch_cooldown", 5.0);

        addSettingButtons(10, "teleport_distance", 1.0);
        addSettingButtons(11, "teleport_cooldown", 5.0);

        addSettingButtons(12, "ground_slam_damage", 1.0);
        addSettingButtons(13, "ground_slam_radius", 1.0);
        addSettingButtons(14, "ground_slam_cooldown", 5.0);

        // Added after all the row buttons, so with the ordering repositionButtons relies on it
        // falls past the 30 slots that method walks, and it stays at its fixed spot near the
        // bottom.
        this.m_142416_(
                Button.m_253074_(
                                Component.m_237113_("Done"),
                                button -> Minecraft.m_91087_().m_91152_(null)
                        )
                        .m_252987_(
                                this.f_96543_ / 2 - 100,
                                this.f_96544_ - 28,
                                200,
                                20
                        )
                        .m_253136_()
        );

        // Applies the visible band at once, so rows created below the visible area start hidden
        // instead of waiting for the first scroll.
        repositionButtons();
    }

    /**
     * Adds the minus button first and the plus button second; repositionButtons relies on that
     * order to pair list entries with rows. Each lambda captures the setting and its step, so one
     * press applies exactly one step.
     */
    private void addSettingButtons(int row, String setting, double step) {
        int y = getRowY(row);

        this.m_142416_(
                Button.m_253074_(
                                Component.m_237113_("-"),
                                button -> changeSetting(setting, -step)
                        )
                        .m_252987_(
                                this.leftX + 210,
                                y,
                                35,
                                20
                        )
                        .m_253136_()
        );

        this.m_142416_(
                Button.m_253074_(
                                Component.m_237113_("+"),
                                button -> changeSetting(setting, step)
                        )
                        .m_252987_(
                                this.leftX + 250,
                                y,
                                35,
                                20
                        )
                        .m_253136_()
        );
    }

    private int getRowY(int row) {
        // Rows are 24 pixels apart starting at y 40, shifted up by the scroll truncated to an int.
        // For example, row 3 with scrollAmount 30.0 gives 40 + 72 - 30 = 82.
        return this.topY + row * ROW_HEIGHT - (int) this.scrollAmount;
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    /**
     * Steps from the client's own static copy and applies no bounds, so repeated minus presses can
     * take a cooldown below zero. For example, dash_power at 1.0 with step 0.1 sends 1.1.
     */
    private void changeSetting(String setting, double amount) {
        double currentValue = getSettingValue(setting);
        double newValue = currentValue + amount;

        // The boolean result is ignored, so the packet is sent even if the local update was
        // rejected.
        AbilitySettings.setSetting(setting, newValue);

        ModNetworking.CHANNEL.send(
                PacketDistributor.SERVER.noArg(),
                new AbilityConfigPacket(setting, newValue)
        );
    }

    /**
     * Any name not listed falls back to 0.0, so a step on such a name sends just the step, e.g.
     * 5.0.
     */
    private double getSettingValue(String setting) {
        return switch (setting) {
            case "double_jump_height" -> AbilitySettings.DOUBLE_JUMP_HEIGHT;
            case "double_jump_cooldown" -> AbilitySettings.DOUBLE_JUMP_COOLDOWN;
            case "dash_power" -> AbilitySettings.DASH_POWER;
            case "dash_upward_boost" -> AbilitySettings.DASH_UPWARD_BOOST;
            case "dash_cooldown" -> AbilitySettings.DASH_COOLDOWN;
            case "wall_climb_speed" -> AbilitySettings.WALL_CLIMB_SPEED;
            case "super_punch_damage" -> AbilitySettings.SUPER_PUNCH_EXTRA_DAMAGE;
            case "super_punch_knockback" -> AbilitySettings.SUPER_PUNCH_KNOCKBACK;
            case "super_punch_upward_knockback" -> AbilitySettings.SUPER_PUNCH_UPWARD_KNOCKBACK;
            case "super_punch_cooldown" -> AbilitySettings.SUPER_PUNCH_COOLDOWN;
            case "teleport_distance" -> AbilitySettings.TELEPORT_DISTANCE;
            case "teleport_cooldown" -> AbilitySettings.TELEPORT_COOLDOWN;
            case "ground_slam_damage" -> AbilitySettings.GROUND_SLAM_DAMAGE;
            case "ground_slam_radius" -> AbilitySettings.GROUND_SLAM_RADIUS;
            case "ground_slam_cooldown" -> AbilitySettings.GROUND_SLAM_COOLDOWN;
            default -> 0.0;
        };
    }

    /**
     * Most values go through round, but cooldowns and teleport distance use plain double text.
     * After three 0.1 steps, a rounded field shows 0.30 while an unrounded one can show
     * 0.30000000000000004.
     */
    private String getSettingText(String setting) {
        return switch (setting) {
            case "double_jump_height" -> "Double Jump Height: " + round(AbilitySettings.DOUBLE_JUMP_HEIGHT);
            case "double_jump_cooldown" -> "Double Jump Cooldown: " + AbilitySettings.DOUBLE_JUMP_COOLDOWN;

            case "dash_power" -> "Dash Power: " + round(AbilitySettings.DASH_POWER);
            case "dash_upward_boost" -> "Dash Upward Boost: " + round(AbilitySettings.DASH_UPWARD_BOOST);
            case "dash_cooldown" -> "Dash Cooldown: " + AbilitySettings.DASH_COOLDOWN;

            case "wall_climb_speed" -> "Wall Climb Speed: " + round(AbilitySettings.WALL_CLIMB_SPEED);

            case "super_punch_damage" -> "Super Punch Damage: " + round(AbilitySettings.SUPER_PUNCH_EXTRA_DAMAGE);
            case "super_punch_knockback" -> "Super Punch Knockback: " + round(AbilitySettings.SUPER_PUNCH_KNOCKBACK);
            case "super_punch_upward_knockback" -> "Super Punch Upward Knockback: " + round(AbilitySettings.SUPER_PUNCH_UPWARD_KNOCKBACK);
            case "super_punch_cooldown" -> "Super Punch Cooldown: " + AbilitySettings.SUPER_PUNCH_COOLDOWN;

            case "teleport_distance" -> "Teleport Distance: " + AbilitySettings.TELEPORT_DISTANCE;
            case "teleport_cooldown" -> "Teleport Cooldown: " + AbilitySettings.TELEPORT_COOLDOWN;

            case "ground_slam_damage" -> "Ground Slam Damage: " + round(AbilitySettings.GROUND_SLAM_DAMAGE);
            case "ground_slam_radius" -> "Ground Slam Radius: " + round(AbilitySettings.GROUND_SLAM_RADIUS);
            case "ground_slam_cooldown" -> "Ground Slam Cooldown: " + AbilitySettings.GROUND_SLAM_COOLDOWN;

            default -> setting;
        };
    }

    private String round(double value) {
        // String.format uses the default locale, so the decimal separator can be a comma on some
        // systems.
        return String.format("%.2f", value);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);

        // The title at y 15 and the hint at y 28 sit above the row band, which starts at 36, so
        // scrolled labels never draw over them.
        guiGraphics.m_280653_(
                this.f_96547_,
                this.f_96539_,
                this.f_96543_ / 2,
                15,
                0xFFFFFF
        );

        guiGraphics.m_280137_(
                this.f_96547_,
                "Scroll to see more settings",
                this.f_96543_ / 2,
                28,
                0xAAAAAA
        );

        drawSetting(guiGraphics, 0, "double_jump_height");
        drawSetting(guiGraphics, 1, "double_jump_cooldown");

        drawSetting(guiGraphics, 2, "dash_power");
        drawSetting(guiGraphics, 3, "dash_upward_boost");
        drawSetting(guiGraphics, 4, "dash_cooldown");

        drawSetting(guiGraphics, 5, "wall_climb_speed");

        drawSetting(guiGraphics, 6, "super_punch_damage");
        drawSetting(guiGraphics, 7, "super_punch_knockback");
        drawSetting(guiGraphics, 8, "super_punch_upward_knockback");
        drawSetting(guiGraphics, 9, "super_punch_cooldown");

        drawSetting(guiGraphics, 10, "teleport_distance");
        drawSetting(guiGraphics, 11, "teleport_cooldown");

        drawSetting(guiGraphics, 12, "ground_slam_damage");
        drawSetting(guiGraphics, 13, "ground_slam_radius");
        drawSetting(guiGraphics, 14, "ground_slam_cooldown");

        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    private void drawSetting(GuiGraphics guiGraphics, int row, String setting) {
        // The band from 36 to height minus 38 keeps labels below the header and above the Done
        // button at height minus 28. With height 240, row 7 at no scroll lands at 40 + 168 + 6 =
        // 214, which is past 202, so it is skipped.
        int y = getRowY(row) + 6;

        if (y < 36 || y > this.f_96544_ - 38) {
            return;
        }

        guiGraphics.m_280488_(
                this.f_96547_,
                getSettingText(setting),
                this.leftX,
                y,
                0xFFFFFF
        );
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double scrollDelta) {
        // The visible area is the height less 80 pixels, and the content is 15 rows of 24, which
        // is 360. A height of 240 gives a maxScroll of 360 - 160 = 200, while a tall enough window
        // gives 0, so the content does not move.
        int visibleHeight = this.f_96544_ - 80;
        int contentHeight = TOTAL_ROWS * ROW_HEIGHT;

        int maxScroll = Math.max(0, contentHeight - visibleHeight);

        // Each wheel notch moves 18 pixels. A positive delta lowers scrollAmount, moving the
        // content toward its top.
        this.scrollAmount -= scrollDelta * 18;

        if (this.scrollAmount < 0) {
            this.scrollAmount = 0;
        }

        if (this.scrollAmount > maxScroll) {
            this.scrollAmount = maxScroll;
        }

        repositionButtons();

        // Returns true, marking the event consumed, even when the position did not change.
        return true;
    }

    // The two buttons of each row were added in order, so row N owns renderables 2N and 2N+1.
    private void repositionButtons() {
        int widgetIndex = 0;

        for (int row = 0; row < TOTAL_ROWS; row++) {
            int y = getRowY(row);

            // The size and type checks skip a slot, rather than throwing, when the list is too
            // short or holds something other than a Button there.
            if (widgetIndex < this.f_169369_.size()
                    && this.f_169369_.get(widgetIndex) instanceof Button minusButton) {

                minusButton.m_253211_(y);
                // Uses the same y + 6 band as drawSetting, and both f_93623_ and f_93624_ get that
                // one result, so a row's buttons change with its label.
                minusButton.f_93623_ = y + 6 >= 36 && y + 6 <= this.f_96544_ - 38;
                minusButton.f_93624_ = minusButton.f_93623_;
            }

            // Advances even when the slot did not match, so later rows keep their 2N and 2N+1
            // pairing.
            widgetIndex++;

            if (widgetIndex < this.f_169369_.size()
                    && this.f_169369_.get(widgetIndex) instanceof Button plusButton) {

                plusButton.m_253211_(y);
                plusButton.f_93623_ = y + 6 >= 36 && y + 6 <= this.f_96544_ - 38;
                plusButton.f_93624_ = plusButton.f_93623_;
            }

            widgetIndex++;
        }
    }
}
