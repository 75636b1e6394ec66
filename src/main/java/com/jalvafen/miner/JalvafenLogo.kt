/*
 * Draws the app's logo as a Compose vector: a four-piece coloured mark at the far left, followed
 * by two groups of glyph outlines, all built from absolute path commands in a 251 by 18 unit
 * viewport. The public composable caches the built ImageVector per text colour and hands it to
 * Image. The private builder adds every path in declaration order, which is also paint order. Only
 * the glyph paths take the caller's colour; the four mark pieces use fixed blues, so the mark's
 * colours never change with the text colour.
 */
package com.jalvafen.miner

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Callers choose only the glyph colour and the layout modifier. Size comes from the vector's
 * defaults unless the modifier constrains it. As a composable it must be called during
 * composition, and the remember below keeps the built vector across recompositions.
 */
@Composable
fun JalvafenLogo(color: Color, modifier: Modifier = Modifier) {
    // Keying remember on color means all 28 paths are rebuilt only when the colour changes.
    // Recomposing with the same Color reuses the cached ImageVector, while switching from white to
    // black runs the builder once more. Without the key, the first colour would stay forever;
    // without remember, the builder would run on every recomposition.
    val logo = remember(color) { buildJalvafenLogo(color) }
    // Image paints the vector with its default Fit scaling, so the 251 by 18 aspect ratio is kept
    // when the modifier forces another size. For example, a 125.5 dp wide slot shows the logo
    // about 9 dp tall. The fixed content description is what accessibility services read for the
    // whole logo.
    Image(
        imageVector = logo,
        contentDescription = "Jalvafen Miner for Android",
        modifier = modifier,
    )
}

/**
 * The geometry and fills depend only on textColor, so the same colour always yields an equivalent
 * vector. That is what makes caching by colour in the composable valid.
 */
private fun buildJalvafenLogo(textColor: Color): ImageVector {
    // One brush is shared by every glyph path, so a new text colour recolours all of them at once
    // and nothing else.
    val textBrush = SolidColor(textColor)
    // The 0xFF in the top byte of each ARGB literal makes these fills fully opaque, so wherever
    // mark pieces overlap, the later-painted piece fully hides the earlier one.
    val accentBlue = SolidColor(Color(0xFF4AA7FF))
    // These four brushes each fill exactly one mark piece, and none depends on the parameter.
    val deepBlue = SolidColor(Color(0xFF1A7BFF))
    val midBlue = SolidColor(Color(0xFF379FFF))
    val lightBlue = SolidColor(Color(0xFF66CFFF))

    // The viewport equals the default size in dp, so at natural size one path unit is one dp: a
    // point at x = 146.237 lands 146.237 dp from the left edge. Every coordinate below is absolute
    // within 0..251 by 0..18, and build() turns the collected paths into the ImageVector.
    return ImageVector.Builder(
        name = "JalvafenLogo",
        defaultWidth = 251.dp,
        defaultHeight = 18.dp,
        viewportWidth = 251f,
        viewportHeight = 18f,
    ).apply {
        // This is the first glyph of the first text group, a single straight-edged contour
        // spanning x 28.72 to 41.19 and y 1.436 to 14.5042. horizontalLineTo changes only x and
        // verticalLineTo only y. For example, verticalLineTo(14.5042) from (31.7256, 11.1998)
        // leaves the pen at (31.7256, 14.5042).
        path(fill = textBrush) {
            moveTo(33.4798f, 9.3699f)
            lineTo(31.7256f, 11.1998f)
            verticalLineTo(14.5042f)
            horizontalLineTo(28.7199f)
            verticalLineTo(1.43604f)
            horizontalLineTo(31.7256f)
            verticalLineTo(7.53998f)
            lineTo(37.5119f, 1.43604f)
            horizontalLineTo(40.8731f)
            lineTo(35.4591f, 7.26023f)
            lineTo(41.1907f, 14.5042f)
            horizontalLineTo(37.6634f)
            // This segment returns exactly to the starting point, so close() adds no visible edge.
            lineTo(33.4798f, 9.3699f)
            close()
        }

        // This contour between x 41.89 and 48.12 mixes straight runs and cubic curves, and it sits
        // on the same y 14.5043 floor as its neighbour.
        path(fill = textBrush) {
            moveTo(46.0801f, 4.68372f)
            // curveTo takes two control points and then the end point, all absolute. This segment
            // bends from (46.0801, 4.68372) to (48.1246, 4.30933).
            curveTo(46.6712f, 4.43553f, 47.3526f, 4.30933f, 48.1246f, 4.30933f)
            verticalLineTo(6.99952f)
            curveTo(47.8007f, 6.97428f, 47.584f, 6.96166f, 47.4704f, 6.96166f)
            curveTo(46.6375f, 6.96166f, 45.9834f, 7.19513f, 45.5101f, 7.66208f)
            curveTo(45.0368f, 8.12902f, 44.8013f, 8.82944f, 44.8013f, 9.76333f)
            verticalLineTo(14.5043f)
            horizontalLineTo(41.8881f)
            verticalLineTo(4.46077f)
            horizontalLineTo(44.6688f)
            verticalLineTo(5.78588f)
            curveTo(45.0179f, 5.30001f, 45.487f, 4.93402f, 46.0801f, 4.68372f)
            close()
        }

        // This outline reaches y 17.6238, well below the 14.5 floor of its neighbours, yet stays
        // inside the 18-unit viewport height.
        path(fill = textBrush) {
            moveTo(60.6505f, 4.46082f)
            lineTo(56.1136f, 15.1206f)
            curveTo(55.653f, 16.2775f, 55.4741f, 16.4417f, 54.7968f, 16.9149f)
            curveTo(54.1174f, 17.3882f, 53.2992f, 17.6238f, 52.3422f, 17.6238f)
            curveTo(51.8184f, 17.6238f, 51.3031f, 17.5417f, 50.792f, 17.3819f)
            curveTo(50.2809f, 17.2199f, 49.8644f, 16.997f, 49.5405f, 16.7088f)
            lineTo(50.6048f, 14.637f)
            curveTo(50.8299f, 14.8368f, 51.0865f, 14.9925f, 51.3788f, 15.104f)
            curveTo(51.6712f, 15.2154f, 51.9615f, 15.2722f, 52.2475f, 15.2722f)
            curveTo(52.5882f, 15.2722f, 52.8748f, 15.2012f, 53.1073f, 15.0591f)
            curveTo(53.1845f, 15.0119f, 53.2499f, 14.9481f, 53.3106f, 14.881f)
            curveTo(53.4231f, 14.7567f, 53.4466f, 14.731f, 53.4803f, 14.6949f)
            // This curve and the next each move the pen by at most about 0.13 units, rounding a
            // corner far smaller than a dp at natural size.
            curveTo(53.4941f, 14.6802f, 53.5051f, 14.663f, 53.5128f, 14.6443f)
            curveTo(53.5296f, 14.6032f, 53.5292f, 14.5571f, 53.5117f, 14.5163f)
            lineTo(49.1893f, 4.46082f)
            horizontalLineTo(52.195f)
            lineTo(55.0135f, 11.2757f)
            lineTo(57.851f, 4.46082f)
            horizontalLineTo(60.6505f)
            close()
        }

        // This path has two subpaths under the default NonZero fill rule. The inner contour leaves
        // its area unpainted only if it winds opposite to the outer one; with the same winding it
        // would be filled solid. The outer contour spans y 4.31 to 17.34, again dipping below the
        // group floor.
        path(fill = textBrush) {
            moveTo(70.1927f, 4.95491f)
            curveTo(70.9584f, 5.38399f, 71.5578f, 5.98766f, 71.9932f, 6.7659f)
            curveTo(72.4286f, 7.54414f, 72.6474f, 8.44858f, 72.6474f, 9.48133f)
            curveTo(72.6474f, 10.5141f, 72.4286f, 11.4206f, 71.9932f, 12.1968f)
            curveTo(71.5578f, 12.975f, 70.9563f, 13.5787f, 70.1927f, 14.0078f)
            curveTo(69.4271f, 14.4368f, 68.5774f, 14.6514f, 67.6435f, 14.6514f)
            curveTo(66.3604f, 14.6514f, 65.3529f, 14.2475f, 64.6188f, 13.4377f)
            verticalLineTo(17.3439f)
            horizontalLineTo(61.7057f)
            verticalLineTo(4.46062f)
            horizontalLineTo(64.4863f)
            verticalLineTo(5.61746f)
            curveTo(65.2078f, 4.74667f, 66.2595f, 4.31128f, 67.6414f, 4.31128f)
            curveTo(68.5795f, 4.31128f, 69.4271f, 4.52582f, 70.1927f, 4.95491f)
            close()

            // moveTo starts a fresh subpath, so no connecting edge is drawn from the closed outer
            // contour.
            moveTo(68.9791f, 11.5069f)
            curveTo(69.4587f, 11.0021f, 69.6984f, 10.3269f, 69.6984f, 9.48133f)
            curveTo(69.6984f, 8.63578f, 69.4587f, 7.96061f, 68.9791f, 7.4558f)
            curveTo(68.4995f, 6.95099f, 67.8875f, 6.70069f, 67.1408f, 6.70069f)
            curveTo(66.3941f, 6.70069f, 65.7799f, 6.9531f, 65.3024f, 7.4558f)
            curveTo(64.8229f, 7.96061f, 64.5831f, 8.63578f, 64.5831f, 9.48133f)
            curveTo(64.5831f, 10.3269f, 64.8229f, 11.0021f, 65.3024f, 11.5069f)
            curveTo(65.782f, 12.0117f, 66.3941f, 12.262f, 67.1408f, 12.262f)
            curveTo(67.8875f, 12.2641f, 68.5016f, 12.0117f, 68.9791f, 11.5069f)
            close()
        }

        // This outline on a 14.65 floor combines a stem from x 74.78 to 77.69, rising to y 2.2395,
        // with a horizontal band from x 73.22 to 80.19 between y 4.68 and 6.93. Curves then carry
        // it back to its start.
        path(fill = textBrush) {
            moveTo(80.8979f, 14.0183f)
            curveTo(80.6118f, 14.2307f, 80.2606f, 14.3885f, 79.8441f, 14.4937f)
            curveTo(79.4277f, 14.5988f, 78.9881f, 14.6514f, 78.5274f, 14.6514f)
            curveTo(77.3327f, 14.6514f, 76.4093f, 14.3464f, 75.7552f, 13.7365f)
            curveTo(75.101f, 13.1265f, 74.775f, 12.2305f, 74.775f, 11.0484f)
            verticalLineTo(6.92578f)
            horizontalLineTo(73.2249f)
            verticalLineTo(4.6836f)
            horizontalLineTo(74.775f)
            verticalLineTo(2.2395f)
            horizontalLineTo(77.6882f)
            verticalLineTo(4.68571f)
            horizontalLineTo(80.1891f)
            verticalLineTo(6.92578f)
            horizontalLineTo(77.6882f)
            verticalLineTo(11.0147f)
            curveTo(77.6882f, 11.4375f, 77.7976f, 11.7656f, 78.0142f, 11.9949f)
            curveTo(78.2308f, 12.2262f, 78.54f, 12.3398f, 78.9376f, 12.3398f)
            curveTo(79.3982f, 12.3398f, 79.7894f, 12.2157f, 80.1134f, 11.9654f)
            lineTo(80.8979f, 14.0183f)
            close()
        }

        // Two subpaths again use the NonZero rule. The inner contour, spanning x 84.28 to 89.23
        // and y 6.51 to 8.61, is a hole only if its winding opposes the outer one.
        path(fill = textBrush) {
            moveTo(91.9201f, 10.3039f)
            horizontalLineTo(84.3228f)
            curveTo(84.4595f, 10.9265f, 84.7834f, 11.4187f, 85.2946f, 11.7784f)
            curveTo(85.8057f, 12.1401f, 86.4388f, 12.3189f, 87.1981f, 12.3189f)
            curveTo(87.7218f, 12.3189f, 88.1846f, 12.2411f, 88.5884f, 12.0854f)
            curveTo(88.9923f, 11.9298f, 89.3688f, 11.6837f, 89.7179f, 11.3472f)
            lineTo(91.2681f, 13.0277f)
            curveTo(90.3216f, 14.111f, 88.9397f, 14.6515f, 87.1245f, 14.6515f)
            curveTo(85.9929f, 14.6515f, 84.9896f, 14.4307f, 84.1188f, 13.989f)
            curveTo(83.248f, 13.5473f, 82.5749f, 12.9352f, 82.1017f, 12.1506f)
            curveTo(81.6284f, 11.3661f, 81.3928f, 10.4764f, 81.3928f, 9.48148f)
            curveTo(81.3928f, 8.49922f, 81.6263f, 7.6116f, 82.0932f, 6.82074f)
            curveTo(82.5602f, 6.02987f, 83.2017f, 5.41359f, 84.0157f, 4.97188f)
            curveTo(84.8297f, 4.53018f, 85.7426f, 4.30933f, 86.7501f, 4.30933f)
            curveTo(87.7323f, 4.30933f, 88.6221f, 4.52176f, 89.4192f, 4.94454f)
            curveTo(90.2164f, 5.36732f, 90.8411f, 5.97519f, 91.2954f, 6.76395f)
            curveTo(91.7498f, 7.55481f, 91.9769f, 8.47187f, 91.9769f, 9.51724f)
            // This curve ends exactly on the starting point (91.9201, 10.3039), so close() only
            // seals the contour.
            curveTo(91.9769f, 9.55721f, 91.958f, 9.81802f, 91.9201f, 10.3039f)
            close()

            moveTo(85.1074f, 7.07524f)
            curveTo(84.6593f, 7.44964f, 84.3859f, 7.95865f, 84.2849f, 8.60649f)
            horizontalLineTo(89.232f)
            curveTo(89.1332f, 7.97127f, 88.8576f, 7.46436f, 88.4096f, 7.08576f)
            curveTo(87.9616f, 6.70715f, 87.4147f, 6.51575f, 86.7669f, 6.51575f)
            curveTo(86.1086f, 6.51365f, 85.5554f, 6.70084f, 85.1074f, 7.07524f)
            close()
        }

        // This straight-edged outline between x 92.08 and 103.04 ends the first text group. Its
        // right edge leaves a gap of about 9 units before the second group starts at x 112.
        path(fill = textBrush) {
            moveTo(99.738f, 14.5044f)
            lineTo(97.5358f, 11.425f)
            lineTo(95.2578f, 14.5044f)
            horizontalLineTo(92.0839f)
            lineTo(95.9477f, 9.44577f)
            lineTo(92.2143f, 4.46082f)
            horizontalLineTo(95.4808f)
            lineTo(97.6094f, 7.39079f)
            lineTo(99.7927f, 4.46082f)
            horizontalLineTo(102.891f)
            lineTo(99.1575f, 9.37005f)
            lineTo(103.04f, 14.5044f)
            horizontalLineTo(99.738f)
            close()
        }

        // The next four paths form the mark at the far left, spanning x 0 to about 22.2 and y 0 to
        // about 16.3. The accentBlue and deepBlue pieces lie below the seam at y ≈ 5.234, and the
        // midBlue and lightBlue pieces lie above it. Their diagonal edges meet near the point
        // (15.28, 5.234). For a contour that does not cross itself, EvenOdd and NonZero fill
        // alike.
        path(fill = accentBlue, pathFillType = PathFillType.EvenOdd) {
            moveTo(22.2192f, 5.2345f)
            horizontalLineTo(15.2777f)
            lineTo(7.19824f, 13.2523f)
            lineTo(9.12161f, 15.1808f)
            // This curve rounds the lowest corner of the mark; its control points reach about y
            // 16.33.
            curveTo(10.276f, 16.3382f, 12.1331f, 16.3317f, 13.2798f, 15.1663f)
            lineTo(21.5503f, 6.76061f)
            curveTo(21.9676f, 6.33652f, 22.1906f, 5.78972f, 22.2192f, 5.2345f)
            close()
        }

        // This piece is painted after accentBlue, so wherever the two overlap near their shared
        // corner at (15.2777, 5.2345), this colour shows.
        path(fill = deepBlue) {
            moveTo(6.62178f, 10.8828f)
            curveTo(5.66291f, 11.0514f, 4.68182f, 10.7446f, 3.98983f, 10.0598f)
            lineTo(0.996777f, 7.09775f)
            curveTo(0.471421f, 6.62235f, 0.0291748f, 5.94513f, 0.0291748f, 5.2345f)
            // The edge runs back along the seam y = 5.2345 to x 15.2777, the same corner where the
            // accentBlue piece's top edge ends, so the two pieces share that line.
            horizontalLineTo(15.2777f)
            lineTo(10.2708f, 10.2413f)
            lineTo(6.62178f, 10.8828f)
            close()
        }

        // This is the upper-left piece. Its bottom edge runs along y 5.23437 from x 0.05 to 15.29,
        // about 0.0001 units from the 5.2345 edge of the pieces below, so the seam renders as one
        // line.
        path(fill = midBlue, pathFillType = PathFillType.EvenOdd) {
            moveTo(0.051505f, 5.23437f)
            horizontalLineTo(15.2923f)
            lineTo(9.93996f, 0f)
            horizontalLineTo(6.29731f)
            // This curve rounds the top-left corner, from (6.29731, 0) down to (2.36578, 1.69579).
            curveTo(4.82269f, 0f, 3.40848f, 0.609994f, 2.36578f, 1.69579f)
            lineTo(0.718285f, 3.41136f)
            curveTo(0.237522f, 3.91199f, 0.0154576f, 4.57954f, 0.051505f, 5.23437f)
            close()
        }

        // This is the upper-right piece and the last mark piece painted. Its diagonal edge from
        // (9.92938, 0) to (15.2728, 5.23437) borders the midBlue piece's diagonal from (15.2923,
        // 5.23437) to (9.93996, 0).
        path(fill = lightBlue, pathFillType = PathFillType.EvenOdd) {
            moveTo(9.92938f, 0f)
            lineTo(15.2728f, 5.23437f)
            horizontalLineTo(22.2161f)
            curveTo(22.2493f, 4.58304f, 22.0238f, 3.92036f, 21.5393f, 3.42287f)
            lineTo(19.8574f, 1.69579f)
            curveTo(18.8f, 0.609993f, 17.3659f, 0f, 15.8706f, 0f)
            horizontalLineTo(9.92938f)
            close()
        }

        // With EvenOdd and two subpaths, the inner contour is a hole whatever its winding, because
        // points inside both contours are crossed twice and stay unpainted. This outline belongs
        // to the second text group, whose glyphs end near y 13.80 to 13.87 rather than the 14.50
        // to 14.65 of the first group.
        path(fill = textBrush, pathFillType = PathFillType.EvenOdd) {
            moveTo(146.237f, 4.76333f)
            curveTo(147.051f, 4.76333f, 147.78f, 4.95178f, 148.422f, 5.32972f)
            curveTo(149.076f, 5.70772f, 149.586f, 6.24054f, 149.953f, 6.92779f)
            curveTo(150.332f, 7.60365f, 150.521f, 8.38899f, 150.521f, 9.28249f)
            curveTo(150.521f, 9.31676f, 150.515f, 9.35682f, 150.503f, 9.40245f)
            verticalLineTo(9.52242f)
            horizontalLineTo(142.784f)
            curveTo(142.808f, 10.1862f, 142.965f, 10.7822f, 143.261f, 11.3099f)
            curveTo(143.593f, 11.8711f, 144.046f, 12.3122f, 144.62f, 12.6329f)
            curveTo(145.193f, 12.9421f, 145.847f, 13.0964f, 146.581f, 13.0964f)
            curveTo(147.154f, 13.0964f, 147.688f, 12.9933f, 148.181f, 12.7871f)
            curveTo(148.685f, 12.5809f, 149.11f, 12.2658f, 149.454f, 11.842f)
            lineTo(149.953f, 12.4092f)
            curveTo(149.563f, 12.8903f, 149.07f, 13.2566f, 148.473f, 13.5086f)
            curveTo(147.888f, 13.7491f, 147.252f, 13.8702f, 146.564f, 13.8702f)
            curveTo(145.658f, 13.8702f, 144.855f, 13.6752f, 144.155f, 13.2858f)
            curveTo(143.467f, 12.8964f, 142.922f, 12.3579f, 142.521f, 11.6706f)
            curveTo(142.131f, 10.9834f, 141.936f, 10.1987f, 141.936f, 9.31677f)
            curveTo(141.936f, 8.42326f, 142.12f, 7.63792f, 142.487f, 6.96207f)
            curveTo(142.865f, 6.2749f, 143.382f, 5.73628f, 144.035f, 5.34686f)
            curveTo(144.689f, 4.95759f, 145.423f, 4.76338f, 146.237f, 4.76333f)
            close()

            // This is the inner contour; under EvenOdd its area, between y 5.52 and 8.85, stays
            // empty.
            moveTo(146.237f, 5.51909f)
            curveTo(145.572f, 5.51915f, 144.975f, 5.6792f, 144.448f, 5.9998f)
            curveTo(143.932f, 6.30904f, 143.524f, 6.74449f, 143.226f, 7.30568f)
            curveTo(142.977f, 7.76509f, 142.834f, 8.28098f, 142.793f, 8.85234f)
            horizontalLineTo(149.686f)
            curveTo(149.653f, 8.28423f, 149.509f, 7.76835f, 149.248f, 7.30568f)
            curveTo(148.95f, 6.74445f, 148.542f, 6.30906f, 148.026f, 5.9998f)
            curveTo(147.51f, 5.67909f, 146.913f, 5.51909f, 146.237f, 5.51909f)
            close()
        }

        // This ring-shaped outline has an outer contour from x 167.127 to 176.108 and an inner one
        // from 168.005 to 175.231, so the sides are about 0.88 units thick. The same ring recurs
        // 60.634 units to the right, for example 171.618 + 60.634 = 232.252.
        path(fill = textBrush, pathFillType = PathFillType.EvenOdd) {
            moveTo(171.618f, 4.76333f)
            curveTo(172.478f, 4.76336f, 173.247f, 4.95743f, 173.923f, 5.34686f)
            curveTo(174.6f, 5.73631f, 175.133f, 6.27483f, 175.523f, 6.96207f)
            curveTo(175.913f, 7.63792f, 176.108f, 8.42326f, 176.108f, 9.31677f)
            curveTo(176.108f, 10.1987f, 175.913f, 10.9834f, 175.523f, 11.6706f)
            curveTo(175.133f, 12.3579f, 174.6f, 12.8963f, 173.923f, 13.2858f)
            curveTo(173.247f, 13.6753f, 172.478f, 13.8702f, 171.618f, 13.8702f)
            curveTo(170.758f, 13.8702f, 169.989f, 13.6752f, 169.313f, 13.2858f)
            curveTo(168.647f, 12.8964f, 168.114f, 12.3578f, 167.713f, 11.6706f)
            curveTo(167.323f, 10.9834f, 167.127f, 10.1987f, 167.127f, 9.31677f)
            curveTo(167.127f, 8.42326f, 167.323f, 7.63792f, 167.713f, 6.96207f)
            curveTo(168.114f, 6.27492f, 168.647f, 5.73627f, 169.313f, 5.34686f)
            curveTo(169.989f, 4.95753f, 170.758f, 4.76333f, 171.618f, 4.76333f)
            close()

            moveTo(171.618f, 5.53623f)
            curveTo(170.93f, 5.53623f, 170.31f, 5.69625f, 169.76f, 6.01694f)
            curveTo(169.221f, 6.32622f, 168.79f, 6.76805f, 168.469f, 7.34081f)
            curveTo(168.16f, 7.90204f, 168.005f, 8.56087f, 168.005f, 9.31677f)
            curveTo(168.005f, 10.0612f, 168.16f, 10.7201f, 168.469f, 11.2927f)
            curveTo(168.79f, 11.8654f, 169.221f, 12.3122f, 169.76f, 12.6329f)
            curveTo(170.31f, 12.9421f, 170.93f, 13.0964f, 171.618f, 13.0964f)
            curveTo(172.306f, 13.0964f, 172.925f, 12.942f, 173.475f, 12.6329f)
            curveTo(174.026f, 12.3122f, 174.456f, 11.8653f, 174.766f, 11.2927f)
            curveTo(175.075f, 10.7201f, 175.231f, 10.0612f, 175.231f, 9.31677f)
            curveTo(175.231f, 8.5608f, 175.075f, 7.90208f, 174.766f, 7.34081f)
            curveTo(174.456f, 6.76805f, 174.026f, 6.32622f, 173.475f, 6.01694f)
            curveTo(172.925f, 5.6964f, 172.306f, 5.53626f, 171.618f, 5.53623f)
            close()
        }

        // A tall upright from y 1.05134 to 13.8008, at x 218.6 to 219.458, joins a rounded body
        // here. The same shape recurs 31.542 units further right, where 219.458 + 31.542 = 251.
        path(fill = textBrush, pathFillType = PathFillType.EvenOdd) {
            moveTo(219.458f, 13.8008f)
            horizontalLineTo(218.615f)
            verticalLineTo(11.704f)
            // This curve and the next move less than about 0.04 units, joining the upright to the
            // curved body.
            curveTo(218.609f, 11.7156f, 218.604f, 11.7277f, 218.598f, 11.7392f)
            curveTo(218.231f, 12.4264f, 217.726f, 12.9535f, 217.084f, 13.3201f)
            curveTo(216.453f, 13.6867f, 215.736f, 13.8702f, 214.933f, 13.8702f)
            curveTo(214.096f, 13.8702f, 213.339f, 13.681f, 212.662f, 13.303f)
            curveTo(211.997f, 12.9135f, 211.469f, 12.375f, 211.079f, 11.6877f)
            curveTo(210.69f, 11.0005f, 210.494f, 10.2101f, 210.494f, 9.31677f)
            curveTo(210.494f, 8.41181f, 210.689f, 7.62079f, 211.079f, 6.94493f)
            curveTo(211.469f, 6.25769f, 211.997f, 5.72485f, 212.662f, 5.34686f)
            curveTo(213.339f, 4.95743f, 214.096f, 4.76333f, 214.933f, 4.76333f)
            curveTo(215.725f, 4.76333f, 216.436f, 4.94602f, 217.067f, 5.31258f)
            curveTo(217.709f, 5.67912f, 218.213f, 6.20066f, 218.58f, 6.87638f)
            curveTo(218.586f, 6.88725f, 218.592f, 6.89886f, 218.598f, 6.9098f)
            verticalLineTo(1.05134f)
            horizontalLineTo(219.458f)
            verticalLineTo(13.8008f)
            close()

            moveTo(214.985f, 5.53623f)
            curveTo(214.297f, 5.53625f, 213.677f, 5.69621f, 213.126f, 6.01694f)
            curveTo(212.587f, 6.32622f, 212.158f, 6.7681f, 211.837f, 7.34081f)
            curveTo(211.527f, 7.90208f, 211.372f, 8.56078f, 211.372f, 9.31677f)
            curveTo(211.372f, 10.0612f, 211.527f, 10.7201f, 211.837f, 11.2927f)
            curveTo(212.158f, 11.8652f, 212.588f, 12.3122f, 213.126f, 12.6329f)
            curveTo(213.677f, 12.9421f, 214.297f, 13.0964f, 214.985f, 13.0964f)
            curveTo(215.673f, 13.0964f, 216.287f, 12.9422f, 216.826f, 12.6329f)
            curveTo(217.376f, 12.3122f, 217.807f, 11.8654f, 218.116f, 11.2927f)
            curveTo(218.437f, 10.7201f, 218.597f, 10.0612f, 218.598f, 9.31677f)
            curveTo(218.598f, 8.5609f, 218.437f, 7.90203f, 218.116f, 7.34081f)
            curveTo(217.807f, 6.76805f, 217.376f, 6.32622f, 216.826f, 6.01694f)
            curveTo(216.287f, 5.69622f, 215.673f, 5.53623f, 214.985f, 5.53623f)
            close()
        }

        // This is the same ring as the one starting at x 171.618, shifted 60.634 units right. The
        // coordinates are written out twice, so reshaping one ring means editing both.
        path(fill = textBrush, pathFillType = PathFillType.EvenOdd) {
            moveTo(232.252f, 4.76333f)
            curveTo(233.112f, 4.76338f, 233.88f, 4.95744f, 234.557f, 5.34686f)
            curveTo(235.233f, 5.73631f, 235.767f, 6.27483f, 236.157f, 6.96207f)
            curveTo(236.547f, 7.63792f, 236.741f, 8.42326f, 236.741f, 9.31677f)
            curveTo(236.741f, 10.1986f, 236.547f, 10.9834f, 236.157f, 11.6706f)
            curveTo(235.767f, 12.3579f, 235.233f, 12.8963f, 234.557f, 13.2858f)
            curveTo(233.88f, 13.6752f, 233.112f, 13.8701f, 232.252f, 13.8702f)
            curveTo(231.391f, 13.8702f, 230.622f, 13.6753f, 229.945f, 13.2858f)
            curveTo(229.28f, 12.8964f, 228.748f, 12.3577f, 228.346f, 11.6706f)
            curveTo(227.956f, 10.9834f, 227.761f, 10.1987f, 227.761f, 9.31677f)
            curveTo(227.761f, 8.42326f, 227.956f, 7.63792f, 228.346f, 6.96207f)
            curveTo(228.748f, 6.27501f, 229.28f, 5.73625f, 229.945f, 5.34686f)
            curveTo(230.622f, 4.95738f, 231.391f, 4.76333f, 232.252f, 4.76333f)
            close()

            moveTo(232.252f, 5.53623f)
            curveTo(231.564f, 5.53623f, 230.944f, 5.6963f, 230.393f, 6.01694f)
            curveTo(229.854f, 6.32622f, 229.424f, 6.76805f, 229.103f, 7.34081f)
            curveTo(228.793f, 7.90205f, 228.638f, 8.56085f, 228.638f, 9.31677f)
            curveTo(228.638f, 10.0612f, 228.793f, 10.7201f, 229.103f, 11.2927f)
            curveTo(229.424f, 11.8654f, 229.854f, 12.3122f, 230.393f, 12.6329f)
            curveTo(230.944f, 12.9421f, 231.563f, 13.0964f, 232.252f, 13.0964f)
            curveTo(232.939f, 13.0964f, 233.559f, 12.942f, 234.109f, 12.6329f)
            curveTo(234.659f, 12.3122f, 235.09f, 11.8653f, 235.399f, 11.2927f)
            curveTo(235.709f, 10.7201f, 235.864f, 10.0612f, 235.864f, 9.31677f)
            curveTo(235.864f, 8.56083f, 235.709f, 7.90206f, 235.399f, 7.34081f)
            curveTo(235.09f, 6.76805f, 234.66f, 6.32622f, 234.109f, 6.01694f)
            curveTo(233.559f, 5.69638f, 232.939f, 5.53629f, 232.252f, 5.53623f)
            close()
        }

        // This copies the earlier upright-and-body outline 31.542 units to the right. Its right
        // edge at x 251 lies on the viewport's right border, so widening it also needs a wider
        // viewport.
        path(fill = textBrush, pathFillType = PathFillType.EvenOdd) {
            moveTo(251f, 13.8008f)
            horizontalLineTo(250.157f)
            verticalLineTo(11.704f)
            curveTo(250.151f, 11.7156f, 250.146f, 11.7277f, 250.139f, 11.7392f)
            curveTo(249.773f, 12.4264f, 249.268f, 12.9535f, 248.626f, 13.3201f)
            curveTo(247.995f, 13.6867f, 247.278f, 13.8702f, 246.475f, 13.8702f)
            curveTo(245.638f, 13.8702f, 244.881f, 13.681f, 244.204f, 13.303f)
            curveTo(243.539f, 12.9135f, 243.011f, 12.375f, 242.621f, 11.6877f)
            curveTo(242.232f, 11.0005f, 242.036f, 10.2101f, 242.036f, 9.31677f)
            curveTo(242.036f, 8.41181f, 242.231f, 7.62079f, 242.621f, 6.94493f)
            curveTo(243.011f, 6.25769f, 243.539f, 5.72485f, 244.204f, 5.34686f)
            curveTo(244.881f, 4.95743f, 245.638f, 4.76333f, 246.475f, 4.76333f)
            curveTo(247.267f, 4.76333f, 247.978f, 4.94602f, 248.609f, 5.31258f)
            curveTo(249.251f, 5.67911f, 249.755f, 6.20066f, 250.122f, 6.87638f)
            curveTo(250.128f, 6.88724f, 250.134f, 6.89887f, 250.139f, 6.9098f)
            verticalLineTo(1.05134f)
            horizontalLineTo(251f)
            verticalLineTo(13.8008f)
            close()

            moveTo(246.527f, 5.53623f)
            curveTo(245.839f, 5.53625f, 245.22f, 5.69641f, 244.669f, 6.01694f)
            curveTo(244.13f, 6.32622f, 243.7f, 6.76805f, 243.379f, 7.34081f)
            curveTo(243.069f, 7.90208f, 242.914f, 8.56079f, 242.914f, 9.31677f)
            curveTo(242.914f, 10.0612f, 243.069f, 10.7201f, 243.379f, 11.2927f)
            curveTo(243.7f, 11.8653f, 244.13f, 12.3122f, 244.669f, 12.6329f)
            curveTo(245.22f, 12.942f, 245.839f, 13.0964f, 246.527f, 13.0964f)
            curveTo(247.215f, 13.0964f, 247.829f, 12.9422f, 248.368f, 12.6329f)
            curveTo(248.918f, 12.3122f, 249.349f, 11.8654f, 249.658f, 11.2927f)
            curveTo(249.979f, 10.7201f, 250.139f, 10.0612f, 250.139f, 9.31677f)
            curveTo(250.139f, 8.56089f, 249.979f, 7.90203f, 249.658f, 7.34081f)
            curveTo(249.349f, 6.76805f, 248.918f, 6.32622f, 248.368f, 6.01694f)
            curveTo(247.829f, 5.69623f, 247.215f, 5.53623f, 246.527f, 5.53623f)
            close()
        }

        // This straight-edged outline spans x 112 to 124.25 and y 1.77 to 13.80, the leftmost
        // shape of the second group. Declaration order here does not follow x. Among paths sharing
        // textBrush, order only affects the result where shapes overlap.
        path(fill = textBrush) {
            moveTo(118.133f, 11.0708f)
            lineTo(123.51f, 1.77283f)
            horizontalLineTo(124.232f)
            lineTo(124.25f, 13.8008f)
            horizontalLineTo(123.389f)
            lineTo(123.372f, 3.51057f)
            lineTo(118.332f, 12.2027f)
            horizontalLineTo(117.902f)
            lineTo(112.861f, 3.53971f)
            verticalLineTo(13.8008f)
            horizontalLineTo(112f)
            verticalLineTo(1.77283f)
            horizontalLineTo(112.74f)
            lineTo(118.133f, 11.0708f)
            close()
        }

        // This upright rectangle is 0.86 units wide (127.734 to 128.594) and about 8.97 tall. A
        // rectangle of the same size sits 111.237 units to the right, at x 238.971 to 239.831.
        path(fill = textBrush) {
            moveTo(128.594f, 13.8008f)
            horizontalLineTo(127.734f)
            verticalLineTo(4.83188f)
            horizontalLineTo(128.594f)
            verticalLineTo(13.8008f)
            close()
        }

        // This outline runs from x 131.78 to 139.81 and ends in two upright bands reaching y
        // 13.8008. The same contour appears 68.559 units further right (136.167 + 68.559 =
        // 204.726).
        path(fill = textBrush) {
            moveTo(136.167f, 4.76333f)
            curveTo(136.901f, 4.76333f, 137.538f, 4.90624f, 138.077f, 5.19262f)
            curveTo(138.627f, 5.46754f, 139.052f, 5.89147f, 139.35f, 6.46422f)
            curveTo(139.66f, 7.02545f, 139.814f, 7.72409f, 139.814f, 8.56014f)
            verticalLineTo(13.8008f)
            horizontalLineTo(138.955f)
            verticalLineTo(8.62869f)
            curveTo(138.955f, 7.62085f, 138.696f, 6.85313f, 138.18f, 6.32627f)
            curveTo(137.675f, 5.79959f, 136.964f, 5.53626f, 136.047f, 5.53623f)
            curveTo(135.347f, 5.53623f, 134.739f, 5.67914f, 134.223f, 5.96552f)
            curveTo(133.707f, 6.25187f, 133.312f, 6.65318f, 133.037f, 7.16858f)
            curveTo(132.773f, 7.68406f, 132.64f, 8.3029f, 132.64f, 9.02457f)
            verticalLineTo(13.8008f)
            horizontalLineTo(131.781f)
            verticalLineTo(4.83188f)
            horizontalLineTo(132.606f)
            verticalLineTo(6.77184f)
            curveTo(132.885f, 6.19249f, 133.298f, 5.7293f, 133.845f, 5.38199f)
            curveTo(134.476f, 4.96962f, 135.25f, 4.76335f, 136.167f, 4.76333f)
            close()
        }

        // This narrow outline spans x 152.74 to 156.99. It is repeated at offsets of 25.595 and
        // 69.903 units, starting at 182.587 and 226.895 against 156.992.
        path(fill = textBrush) {
            moveTo(156.992f, 5.60478f)
            horizontalLineTo(156.889f)
            curveTo(156.855f, 5.59337f, 156.82f, 5.58767f, 156.786f, 5.58764f)
            curveTo(155.788f, 5.58764f, 155.008f, 5.9029f, 154.446f, 6.53277f)
            curveTo(153.884f, 7.15135f, 153.603f, 8.01626f, 153.603f, 9.1274f)
            verticalLineTo(13.8008f)
            horizontalLineTo(152.742f)
            verticalLineTo(4.83188f)
            horizontalLineTo(153.569f)
            verticalLineTo(6.79241f)
            curveTo(153.827f, 6.17782f, 154.221f, 5.69541f, 154.755f, 5.34686f)
            curveTo(155.352f, 4.95742f, 156.097f, 4.76337f, 156.992f, 4.76333f)
            verticalLineTo(5.60478f)
            close()
        }

        // This is the tallest outline of the group, reaching y 0.98 at x 165.72. A horizontal band
        // from x 161.574 to 166.941, between y 4.83 and 5.57, crosses its upright.
        path(fill = textBrush) {
            moveTo(165.72f, 0.982788f)
            curveTo(166.053f, 0.982825f, 166.38f, 1.03482f, 166.701f, 1.13788f)
            curveTo(167.022f, 1.22953f, 167.286f, 1.37253f, 167.492f, 1.56718f)
            lineTo(167.148f, 2.22012f)
            curveTo(166.976f, 2.0483f, 166.769f, 1.92242f, 166.529f, 1.84223f)
            curveTo(166.288f, 1.76207f, 166.03f, 1.72144f, 165.755f, 1.72142f)
            curveTo(165.204f, 1.72142f, 164.785f, 1.87655f, 164.499f, 2.18584f)
            curveTo(164.212f, 2.48368f, 164.069f, 2.93037f, 164.069f, 3.526f)
            verticalLineTo(4.83188f)
            horizontalLineTo(166.941f)
            verticalLineTo(5.5705f)
            horizontalLineTo(164.086f)
            verticalLineTo(13.8008f)
            horizontalLineTo(163.226f)
            verticalLineTo(5.5705f)
            horizontalLineTo(161.574f)
            verticalLineTo(4.83188f)
            horizontalLineTo(163.226f)
            verticalLineTo(3.45745f)
            curveTo(163.226f, 2.71286f, 163.438f, 2.11675f, 163.862f, 1.67f)
            curveTo(164.298f, 1.21187f, 164.918f, 0.982788f, 165.72f, 0.982788f)
            close()
        }

        // This is the same outline as the one at x 152.74, shifted 25.595 units right.
        path(fill = textBrush) {
            moveTo(182.587f, 5.60478f)
            horizontalLineTo(182.484f)
            curveTo(182.449f, 5.59332f, 182.414f, 5.58764f, 182.38f, 5.58764f)
            curveTo(181.382f, 5.58772f, 180.602f, 5.90282f, 180.04f, 6.53277f)
            curveTo(179.478f, 7.15134f, 179.198f, 8.0163f, 179.198f, 9.1274f)
            verticalLineTo(13.8008f)
            horizontalLineTo(178.337f)
            verticalLineTo(4.83188f)
            horizontalLineTo(179.163f)
            verticalLineTo(6.79241f)
            curveTo(179.422f, 6.17782f, 179.816f, 5.6954f, 180.35f, 5.34686f)
            curveTo(180.946f, 4.95741f, 181.692f, 4.76333f, 182.587f, 4.76333f)
            verticalLineTo(5.60478f)
            close()
        }

        // Under EvenOdd, the outer straight-edged contour spans x 186.911 to 198.867 and y 1.77 to
        // 13.80. The inner triangle from (189.73, 9.68) to (196.042, 9.68), with its apex at
        // (192.88, 2.74), is left empty.
        path(fill = textBrush, pathFillType = PathFillType.EvenOdd) {
            moveTo(198.867f, 13.8008f)
            horizontalLineTo(197.921f)
            lineTo(196.379f, 10.4161f)
            horizontalLineTo(189.394f)
            lineTo(187.857f, 13.8008f)
            horizontalLineTo(186.911f)
            lineTo(192.45f, 1.77283f)
            horizontalLineTo(193.327f)
            lineTo(198.867f, 13.8008f)
            close()

            moveTo(189.73f, 9.67751f)
            horizontalLineTo(196.042f)
            lineTo(192.88f, 2.73853f)
            lineTo(189.73f, 9.67751f)
            close()
        }

        // This is a shifted copy of the outline at x 131.78, offset 68.559 units.
        path(fill = textBrush) {
            moveTo(204.726f, 4.76333f)
            curveTo(205.46f, 4.76333f, 206.096f, 4.90628f, 206.635f, 5.19262f)
            curveTo(207.186f, 5.46754f, 207.61f, 5.89147f, 207.909f, 6.46422f)
            curveTo(208.218f, 7.02546f, 208.373f, 7.72406f, 208.374f, 8.56014f)
            verticalLineTo(13.8008f)
            horizontalLineTo(207.513f)
            verticalLineTo(8.62869f)
            curveTo(207.513f, 7.62087f, 207.255f, 6.85313f, 206.739f, 6.32627f)
            curveTo(206.235f, 5.79934f, 205.523f, 5.53623f, 204.605f, 5.53623f)
            curveTo(203.906f, 5.53623f, 203.298f, 5.67914f, 202.781f, 5.96552f)
            curveTo(202.265f, 6.25188f, 201.87f, 6.65319f, 201.595f, 7.16858f)
            curveTo(201.331f, 7.68406f, 201.199f, 8.3029f, 201.199f, 9.02457f)
            verticalLineTo(13.8008f)
            horizontalLineTo(200.339f)
            verticalLineTo(4.83188f)
            horizontalLineTo(201.164f)
            verticalLineTo(6.7727f)
            curveTo(201.444f, 6.19303f, 201.857f, 5.72944f, 202.403f, 5.38199f)
            curveTo(203.034f, 4.96965f, 203.808f, 4.76337f, 204.726f, 4.76333f)
            close()
        }

        // This is the second shifted copy of the narrow outline, 69.903 units right of the first.
        path(fill = textBrush) {
            moveTo(226.895f, 5.60478f)
            horizontalLineTo(226.792f)
            curveTo(226.757f, 5.59337f, 226.723f, 5.58769f, 226.689f, 5.58764f)
            curveTo(225.691f, 5.58764f, 224.91f, 5.90274f, 224.348f, 6.53277f)
            curveTo(223.786f, 7.15134f, 223.506f, 8.01632f, 223.506f, 9.1274f)
            verticalLineTo(13.8008f)
            horizontalLineTo(222.645f)
            verticalLineTo(4.83188f)
            horizontalLineTo(223.471f)
            verticalLineTo(6.79241f)
            curveTo(223.73f, 6.17781f, 224.124f, 5.69541f, 224.658f, 5.34686f)
            curveTo(225.254f, 4.9574f, 226f, 4.76334f, 226.895f, 4.76333f)
            verticalLineTo(5.60478f)
            close()
        }

        // This is the same 0.86 by 8.97 rectangle as the one at x 127.734, moved 111.237 units
        // right.
        path(fill = textBrush) {
            moveTo(239.831f, 13.8008f)
            horizontalLineTo(238.971f)
            verticalLineTo(4.83188f)
            horizontalLineTo(239.831f)
            verticalLineTo(13.8008f)
            close()
        }

        // This small rounded shape, about 1.41 by 1.39 units, spans x 127.458 to 128.87 and y
        // 1.258 to 2.649. Its centre at x ≈ 128.164 matches the centre of the rectangle below, and
        // the two are about 2.18 units apart vertically (4.83188 - 2.64941).
        path(fill = textBrush) {
            moveTo(128.163f, 1.25785f)
            curveTo(128.37f, 1.25785f, 128.537f, 1.32689f, 128.663f, 1.46435f)
            curveTo(128.8f, 1.59033f, 128.87f, 1.75043f, 128.87f, 1.94506f)
            curveTo(128.87f, 2.13979f, 128.8f, 2.3063f, 128.663f, 2.44376f)
            curveTo(128.537f, 2.58108f, 128.37f, 2.64941f, 128.163f, 2.64941f)
            curveTo(127.969f, 2.64933f, 127.803f, 2.58097f, 127.665f, 2.44376f)
            curveTo(127.527f, 2.3063f, 127.458f, 2.14548f, 127.458f, 1.9622f)
            curveTo(127.458f, 1.76755f, 127.528f, 1.60177f, 127.665f, 1.46435f)
            curveTo(127.803f, 1.32698f, 127.969f, 1.25793f, 128.163f, 1.25785f)
            close()
        }

        // This is the same shape moved 111.238 units right, above the rectangle at x 238.971 to
        // 239.831. As the final path, it paints last.
        path(fill = textBrush) {
            moveTo(239.401f, 1.25785f)
            curveTo(239.607f, 1.25785f, 239.774f, 1.32689f, 239.9f, 1.46435f)
            curveTo(240.037f, 1.59031f, 240.106f, 1.75049f, 240.106f, 1.94506f)
            curveTo(240.106f, 2.13979f, 240.038f, 2.3063f, 239.9f, 2.44376f)
            curveTo(239.774f, 2.58116f, 239.607f, 2.64941f, 239.401f, 2.64941f)
            curveTo(239.206f, 2.64938f, 239.04f, 2.58095f, 238.902f, 2.44376f)
            curveTo(238.765f, 2.3063f, 238.695f, 2.14548f, 238.695f, 1.9622f)
            curveTo(238.696f, 1.7675f, 238.765f, 1.6018f, 238.902f, 1.46435f)
            curveTo(239.04f, 1.32692f, 239.206f, 1.25788f, 239.401f, 1.25785f)
            close()
        }
    }.build()
}
