// Stand-in for Forge's TickEvent: the client tick's end.
package net.minecraftforge.event;

public class TickEvent {
    public static class ClientTickEvent {
        public static class Post {
        }
    }
}
