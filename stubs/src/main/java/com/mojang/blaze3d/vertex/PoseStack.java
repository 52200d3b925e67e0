// Stand-in for com.mojang.blaze3d.vertex.PoseStack (Minecraft 1.20.1): a stack of scales.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

public class PoseStack {
    /**
     * Only three scale factors per entry here, unlike Minecraft's matrices.
     */
    private final Deque<float[]> poses = new ArrayDeque<>(List.of(new float[] {1, 1, 1}));

    public void m_85836_() { poses.push(poses.peek().clone()); }

    public void m_85841_(float x, float y, float z) {
        float[] pose = poses.peek();
        pose[0] *= x;
        pose[1] *= y;
        pose[2] *= z;
    }

    public void m_85849_() { poses.pop(); }
}
