// Maps the android.support names inside the support-era AARs to AndroidX (the served Jetifier processor).
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) throws Exception {
        File[] aars = new File(args[0]).listFiles((d, n) -> n.endsWith(".aar"));
        if (aars == null) return;
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        for (File aar : aars) {
            String name = aar.getName();
            // androidx and material hold both names on purpose: rewriting them breaks androidx.core.
            if (name.startsWith("core-") || name.startsWith("material-") || name.matches("^(appcompat|activity|fragment|lifecycle|recyclerview|viewpager|transition|cardview|constraintlayout|coordinatorlayout|swiperefreshlayout|exifinterface|viewbinding|vectordrawable|savedstate|loader|customview|drawerlayout|dynamicanimation|annotation|versionedparcelable|interpolator|legacy|documentfile|localbroadcastmanager|print|cursoradapter|arch|collection|tracing|startup|monitor|test|concurrent|emoji2|profileinstaller|window|resourceinspection).*")) continue;
            File out = new File(aar.getPath() + ".jetified");
            processor.transform2(Set.of(new FileMapping(aar, out)), false, true);
            if (out.exists() && out.length() > 0 && Files.mismatch(aar.toPath(), out.toPath()) != -1) {
                Files.move(out.toPath(), aar.toPath(), StandardCopyOption.REPLACE_EXISTING);
                System.out.println("jetified " + name);
            } else {
                out.delete();
            }
        }
    }
}
