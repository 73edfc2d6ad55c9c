// Stand-in for DivKit's parsing entry checks (library role).
package support;

import checks.Preconditions;

import parsing.ParsingEnvironment;
import parsing.ParsingLogger;

public final class ParsingChecks {
    private ParsingChecks() {
    }

    public static ParsingLogger checkAndGetLogger(ParsingEnvironment env, String envName, Object json, String jsonName) {
        Preconditions.checkParameterNotNull(env, envName);
        Preconditions.checkParameterNotNull(json, jsonName);
        return env.getLogger();
    }
}
