package unnamed;

import androidx.compose.ui.Modifier;

/** STAND-IN: a node the pointer listener's clear walks over (ValueConverter's default kind). */
public class ParentEntry extends Modifier.Node {
}
