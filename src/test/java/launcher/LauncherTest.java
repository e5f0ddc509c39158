package launcher;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.javafx.runtime.sequence.Sequence;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class LauncherTest {
    /** A script class as the launcher finds it: a static javafx$run$ taking the arguments. */
    public static class Script {
        static final List<String> received = new ArrayList<>();

        public static Object javafx$run$(Sequence<? extends String> args) {
            for (int i = 0; i < args.size(); i++) {
                received.add(args.get(i));
            }
            return null;
        }
    }

    @Test
    void startRunsTheNamedScriptWithTheOtherArguments() {
        com.sun.javafx.runtime.main.Main.main(new String[] {Script.class.getName(), "3", "42"});
        assertEquals(List.of("3", "42"), Script.received);
    }
}
