/*
 * Registers an abilities command tree with Forge's command dispatcher. The tree has a get branch,
 * which sends AbilitySettings.getAllSettingsText() to the caller, and a set branch with one child
 * per setting name, each taking a double value argument. Every set leaf calls the shared set
 * helper with its own fixed name, so only the number comes from user input. The whole tree sits
 * behind the requires check on m_6761_(2), so callers failing that check cannot run either branch.
 */
package project.playerabilities;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Holds no state. Because the handler is an instance method marked SubscribeEvent, an instance of
 * this class must be registered on the event bus for commands to be added.
 */
public class AbilityCommands {

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        // Each then(...) adds a child under the node before it, so a full set path is abilities,
        // set, the setting name, then the number. The names accepted here include
        // ground_slam_speed, which the config screen does not offer, and have no leaf for
        // super_punch_upward_knockback, which the screen does offer.
        event.getDispatcher().register(

            Commands.m_82127_("abilities")

                .requires(source -> source.m_6761_(2))

                .then(Commands.m_82127_("get")
                        .executes(context -> {
                            // The text is read from AbilitySettings at call time, so it reflects
                            // any earlier set.
                            context.getSource().m_288197_(
                                    () -> Component.m_237113_(AbilitySettings.getAllSettingsText()),
                                    false
                            );
                            // Brigadier takes the returned int as the command result, and 1 marks
                            // one successful run.
                            return 1;
                        }))

                .then(Commands.m_82127_("set")

                        .then(Commands.m_82127_("double_jump_height")
                                .then(Commands.m_82129_("value", DoubleArgumentType.doubleArg())
                                        .executes(context -> set(context, "double_jump_height"))))

                        .then(Commands.m_82127_("double_jump_cooldown")
                                .then(Commands.m_82129_("value", DoubleArgumentType.doubleArg())
                                        .executes(context -> set(context, "double_jump_cooldown"))))

                        .then(Commands.m_82127_("dash_power")
                                .then(Commands.m_82129_("value", DoubleArgumentType.doubleArg())
                                        .executes(context -> set(context, "dash_power"))))

                        .then(Commands.m_82127_("dash_upward_boost")
                                .then(Commands.m_82129_("value", DoubleArgumentType.doubleArg())
                                        .executes(context -> set(context, "dash_upward_boost"))))

                        .then(Commands.m_82127_("dash_cooldown")
                                .then(Commands.m_82129_("value", DoubleArgumentType.doubleArg())
                                        .executes(context -> set(context, "dash_cooldown"))))

                        .then(Commands.m_82127_("wall_climb_speed")
                                .then(Commands.m_82129_("value", DoubleArgumentType.doubleArg())
                                        .executes(context -> set(context, "wall_climb_speed"))))

                        .then(Commands.m_82127_("super_punch_damage")
                                .then(Commands.m_82129_("value", DoubleArgumentType.doubleArg())
                                        .executes(context -> set(context, "super_punch_damage"))))

                        .then(Commands.m_82127_("super_punch_knockback")
                                .then(Commands.m_82129_("value", DoubleArgumentType.doubleArg())
                                        .executes(context -> set(context, "super_punch_knockback"))))

                        .then(Commands.m_82127_("super_punch_cooldown")
                                .then(Commands.m_82129_("value", DoubleArgumentType.doubleArg())
                                        .executes(context -> set(context, "super_punch_cooldown"))))

                        .then(Commands.m_82127_("teleport_distance")
                                .then(Commands.m_82129_("value", DoubleArgumentType.doubleArg())
                                        .executes(context -> set(context, "teleport_distance"))))

                        .then(Commands.m_82127_("teleport_cooldown")
                                .then(Commands.m_82129_("value", DoubleArgumentType.doubleArg())
                                        .executes(context -> set(context, "teleport_cooldown"))))

                        .then(Commands.m_82127_("ground_slam_speed")
                                .then(Commands.m_82129_("value", DoubleArgumentType.doubleArg())
                                        .executes(context -> set(context, "ground_slam_speed"))))

                        .then(Commands.m_82127_("ground_slam_damage")
                                .then(Commands.m_82129_("value", DoubleArgumentType.doubleArg())
                                        .executes(context -> set(context, "ground_slam_damage"))))

                        .then(Commands.m_82127_("ground_slam_radius")
                                .then(Commands.m_82129_("value", DoubleArgumentType.doubleArg())
                                        .executes(context -> set(context, "ground_slam_radius"))))

                        .then(Commands.m_82127_("ground_slam_cooldown")
                                .then(Commands.m_82129_("value", DoubleArgumentType.doubleArg())
                                        .executes(context -> set(context, "ground_slam_cooldown"))))
                )
        );
    }

    /**
     * The shared executor for every set leaf. The setting is the fixed name from the leaf that
     * matched, and Brigadier has already parsed the value argument as a double before this runs.
     */
    private int set(CommandContext<CommandSourceStack> context, String setting) {
        // This argument name must match the one declared on each leaf, or getDouble throws.
        double value = DoubleArgumentType.getDouble(context, "value");

        // Only AbilitySettings.setSetting decides whether the name is accepted. No range check is
        // done here, so a negative or zero value is passed on as given, e.g. set dash_cooldown -5
        // passes -5.0.
        boolean success = AbilitySettings.setSetting(setting, value);

        if (success) {
            // The feedback prints the value as Java prints a double, so an input of 2 reads back
            // as 2.0.
            context.getSource().m_288197_(
                    () -> Component.m_237113_("Set " + setting + " to " + value),
                    true
            );
            return 1;
        }

        // Each leaf passes a fixed name, so this branch is reached only if setSetting returns
        // false for one of those names.
        context.getSource().m_81352_(
                Component.m_237113_("Unknown setting: " + setting)
        );

        // Returning 0 after the error message reports failure to the dispatcher.
        return 0;
    }
}
