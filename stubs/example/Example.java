// Example host, standing in for the Minecraft client with its own server: it loads the mod as Forge
// does, makes a small world and runs one action a line from standard input (see README.md).
package example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.simple.SimpleChannel;

public class Example {
    public final ServerLevel level = new ServerLevel();
    public final ServerPlayer player;
    public final List<LivingEntity> mobs = new ArrayList<>();
    private final Minecraft minecraft = Minecraft.m_91087_();

    /**
     * A solid floor at y = 0, a player of level 2 on it at (0.5, 1, 0.5) looking along +x, and two
     * mobs of 20 health at (3.5, 1, 0.5) and (15.5, 1, 0.5), in a window of 427 by 240.
     */
    public Example() throws Exception {
        minecraft.windowWidth = 427;
        minecraft.windowHeight = 240;
        minecraft.m_91152_(null);
        ModLoader.load();
        for (int x = -30; x <= 30; x++) {
            for (int z = -30; z <= 30; z++) {
                level.placeBlock(new BlockPos(x, 0, z));
            }
        }
        player = new ServerPlayer(level, new Vec3(0.5, 1, 0.5), 2);
        player.onGround = true;
        mobs.add(new LivingEntity(level, new Vec3(3.5, 1, 0.5), 20));
        mobs.add(new LivingEntity(level, new Vec3(15.5, 1, 0.5), 20));
        SimpleChannel.connectedPlayer = player;
    }

    public static void main(String[] args) throws Exception {
        Example example = new Example();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) System.out.print(example.run(line));
        }
    }

    /** Runs one action and returns what follows from it, as the example prints it. */
    public String run(String line) {
        String[] words = line.trim().split(" +");
        StringBuilder out = new StringBuilder("> ").append(line.trim()).append('\n');
        try {
            switch (words[0]) {
                case "press", "release" -> key(words[0].equals("press"), words[1]);
                case "tick" -> {
                    for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                        level.advanceTime();
                        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
                        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
                    }
                }
                case "air", "ground", "wall" -> {
                    player.onGround = words[0].equals("ground");
                    player.f_19862_ = words[0].equals("wall");
                }
                case "look" -> player.look = new Vec3(number(words[1]), number(words[2]), number(words[3]));
                case "op" -> player.permissionLevel = Integer.parseInt(words[1]);
                // The game hurts whatever the player aims at, through the player's attack. Here
                // the mob nearest in straight distance takes the hurt call with the given amount,
                // whatever the look.
                case "hit" -> mobs.stream()
                        .min(Comparator.comparingDouble(this::distance))
                        .orElseThrow()
                        .m_6469_(player.m_269291_().m_269075_(player), (float) number(words[1]));
                case "click" -> screen().mouseClicked(number(words[1]), number(words[2]));
                // The game passes the pointer position with a scroll, but here the position is
                // always the window centre.
                case "scroll" -> screen().m_6050_(minecraft.windowWidth / 2.0, minecraft.windowHeight / 2.0, number(words[1]));
                default -> {
                    if (!line.startsWith("/")) throw new IllegalArgumentException("unknown action: " + line);
                    // In the game a command error goes to the sender as a chat message. Here it is
                    // thrown and printed as an error line, not as sent.
                    ModLoader.COMMANDS.execute(line.substring(1), new CommandSourceStack(player));
                }
            }
        } catch (Exception e) {
            out.append("error: ").append(e.getMessage()).append('\n');
        }
        return out.append(report()).toString();
    }

    /**
     * As in the game, a key pressed while a screen is open goes to the screen, not to the key
     * mappings. Then one client tick runs.
     */
    private void key(boolean down, String name) {
        KeyMapping mapping = minecraft.keyMappings.stream()
                .filter(candidate -> candidate.name.equals("key.playerabilities." + name))
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no key mapping key.playerabilities." + name));
        if (!down || minecraft.f_91080_ == null) mapping.setDown(down);
        // Unlike the game, whose client ticks run on their own clock, input drives the ticks here,
        // so a press is fully handled before the next action starts.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    private Screen screen() {
        if (minecraft.f_91080_ == null) throw new IllegalStateException("no screen is open");
        return minecraft.f_91080_;
    }

    private double distance(LivingEntity mob) {
        Vec3 between = mob.m_20182_().m_82546_(player.m_20182_());
        return Math.sqrt(between.f_82479_ * between.f_82479_ + between.f_82480_ * between.f_82480_
                + between.f_82481_ * between.f_82481_);
    }

    private static double number(String word) {
        return Double.parseDouble(word);
    }

    /** What the player was sent and the sounds played since the last report, then the world's state. */
    private String report() {
        StringBuilder out = new StringBuilder();
        player.messages.forEach(message -> out.append("sent: ").append(message.replace("\n", "\n      ")).append('\n'));
        player.messages.clear();
        level.sounds.forEach(sound -> out.append("sound: ").append(sound).append('\n'));
        level.sounds.clear();
        out.append("player at ").append(player.m_20182_()).append(" motion ").append(player.m_20184_())
                .append(player.onGround ? " on the ground" : " in the air")
                .append(player.f_19862_ ? " against a wall" : "").append('\n');
        for (int i = 0; i < mobs.size(); i++) {
            LivingEntity mob = mobs.get(i);
            out.append("mob ").append(i + 1).append(" at ").append(mob.m_20182_()).append(" motion ")
                    .append(mob.m_20184_()).append(" health ").append(mob.health).append('\n');
        }
        if (minecraft.f_91080_ != null) {
            GuiGraphics graphics = new GuiGraphics();
            minecraft.f_91080_.m_88315_(graphics, 0, 0, 0);
            graphics.texts.forEach(text -> out.append("screen: ").append(text).append('\n'));
        }
        return out.toString();
    }
}
