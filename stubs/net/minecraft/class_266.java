// Stand-in for Minecraft's ScoreboardObjective (class_266): the sidebar's title and its lines, name to score.
package net.minecraft;

import java.util.Map;

public record class_266(class_2561 title, Map<class_2561, Integer> lines) {
}
